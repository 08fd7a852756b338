// Stand-in for the app's native core, libquarenia_tree, which this project does not hold.
// callFn builds the first screen from the project's Java classes. Every other native that the Java
// side calls writes one line to android.util.Log (tag quarenia_tree) naming the call and its
// arguments, and returns what the Java side expects.
#include <jni.h>

#include <cstdarg>
#include <string>

static const jint SCREEN_ID = 1;
static const char *SCREEN_NAME = "arbre";
static const jint AD_SLOT_ID = 1;

static std::string text(JNIEnv *env, jstring s) {
    const char *chars = env->GetStringUTFChars(s, nullptr);
    std::string copy = chars;
    env->ReleaseStringUTFChars(s, chars);
    return copy;
}

static std::string str(JNIEnv *env, jstring s) {
    return s == nullptr ? "null" : "\"" + text(env, s) + "\"";
}

static std::string obj(JNIEnv *env, jobject o) {
    jclass string = env->FindClass("java/lang/String");
    jmethodID valueOf = env->GetStaticMethodID(string, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
    return text(env, (jstring) env->CallStaticObjectMethod(string, valueOf, o));
}

static std::string num(jint i) { return std::to_string(i); }

static std::string boolean(jboolean b) { return b ? "true" : "false"; }

static void log(JNIEnv *env, const std::string &line) {
    jclass logClass = env->FindClass("android/util/Log");
    jmethodID d = env->GetStaticMethodID(logClass, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    env->CallStaticIntMethod(logClass, d, env->NewStringUTF("quarenia_tree"), env->NewStringUTF(line.c_str()));
}

static jobject newView(JNIEnv *env, const char *className, jobject context) {
    jclass c = env->FindClass(className);
    return env->NewObject(c, env->GetMethodID(c, "<init>", "(Landroid/content/Context;)V"), context);
}

static jint staticInt(JNIEnv *env, const char *className, const char *field) {
    jclass c = env->FindClass(className);
    return env->GetStaticIntField(c, env->GetStaticFieldID(c, field, "I"));
}

static void call(JNIEnv *env, jobject o, const char *className, const char *method, const char *signature, ...) {
    va_list args;
    va_start(args, signature);
    env->CallVoidMethodV(o, env->GetMethodID(env->FindClass(className), method, signature), args);
    va_end(args);
}

extern "C" {

// The rest of the start: the first screen is an ad slot with a WebView under it.
JNIEXPORT void JNICALL Java_org_quarenia_gw_MainActivity_callFn(JNIEnv *env, jobject activity, jboolean fromNotif) {
    log(env, "callFn(" + boolean(fromNotif) + ")");
    const char *main = "org/quarenia/gw/MainActivity";
    jclass listenerClass = env->FindClass("org/quarenia/nativeapp/NativeListener");
    jobject listener = env->NewObject(listenerClass, env->GetMethodID(listenerClass, "<init>", "(ILjava/lang/String;)V"),
                                      SCREEN_ID, env->NewStringUTF(SCREEN_NAME));
    call(env, activity, main, "setNativeListener", "(Lorg/quarenia/nativeapp/NativeListener;)V", listener);

    jobject screen = newView(env, "android/widget/RelativeLayout", activity);
    jobject slot = newView(env, "android/widget/RelativeLayout", activity);
    call(env, slot, "android/view/View", "setId", "(I)V", AD_SLOT_ID);
    call(env, screen, "android/view/ViewGroup", "addView", "(Landroid/view/View;)V", slot);
    call(env, activity, main, "showAd", "(Landroid/widget/RelativeLayout;I)V", slot,
         staticInt(env, "org/quarenia/nativeapp/app/Activity", "AD_ARBRE"));

    jobject web = newView(env, "android/webkit/WebView", activity);
    jclass clientClass = env->FindClass("org/quarenia/nativeapp/view/WebViewClient");
    jobject client = env->NewObject(clientClass, env->GetMethodID(clientClass, "<init>", "()V"));
    call(env, web, "android/webkit/WebView", "setWebViewClient", "(Landroid/webkit/WebViewClient;)V", client);
    const char *params = "android/widget/RelativeLayout$LayoutParams";
    jclass paramsClass = env->FindClass(params);
    jint matchParent = staticInt(env, params, "MATCH_PARENT");
    jobject below = env->NewObject(paramsClass, env->GetMethodID(paramsClass, "<init>", "(II)V"), matchParent, matchParent);
    call(env, below, params, "addRule", "(II)V", staticInt(env, "android/widget/RelativeLayout", "BELOW"), AD_SLOT_ID);
    call(env, screen, "android/view/ViewGroup", "addView", "(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V", web, below);

    call(env, activity, main, "setContentView", "(Landroid/view/View;)V", screen);
    jclass mainClass = env->FindClass(main);
    env->CallStaticVoidMethod(mainClass, env->GetStaticMethodID(mainClass, "trackScreenView", "(Ljava/lang/String;)V"),
                              env->NewStringUTF(SCREEN_NAME));
}

JNIEXPORT void JNICALL Java_org_quarenia_gw_MainActivity_connect(JNIEnv *env, jobject, jint id, jstring source, jstring session) {
    log(env, "connect(" + num(id) + ", " + str(env, source) + ", " + str(env, session) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_gw_MainActivity_showPerson(JNIEnv *env, jobject, jint id, jint index) {
    log(env, "showPerson(" + num(id) + ", " + num(index) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_gw_MainActivity_onClick(JNIEnv *env, jobject, jint id, jint tag, jstring tagVal) {
    log(env, "onClick(" + num(id) + ", " + num(tag) + ", " + str(env, tagVal) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_gw_MainActivity_nativeCompleteFacebook(JNIEnv *env, jobject, jint id) {
    log(env, "nativeCompleteFacebook(" + num(id) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_gw_MainActivity_sendMessage(JNIEnv *env, jobject, jint id, jstring message, jstring receipient) {
    log(env, "sendMessage(" + num(id) + ", " + str(env, message) + ", " + str(env, receipient) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_gw_MainActivity_changeFormOkButtonId(JNIEnv *env, jobject, jint oldId, jint newId) {
    log(env, "changeFormOkButtonId(" + num(oldId) + ", " + num(newId) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_gw_MainActivity_changeFormBackButtonId(JNIEnv *env, jobject, jint oldId, jint newId) {
    log(env, "changeFormBackButtonId(" + num(oldId) + ", " + num(newId) + ")");
}

// The core holds no screen to go back to, so the activity handles the press.
JNIEXPORT jboolean JNICALL Java_org_quarenia_gw_MainActivity_onNativeBackPressed(JNIEnv *env, jobject, jint id) {
    log(env, "onNativeBackPressed(" + num(id) + ")");
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_NativeListener_nativeListener(JNIEnv *env, jobject, jint id) {
    log(env, "nativeListener(" + num(id) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_os_AsyncTask_onNativePreExecute(JNIEnv *env, jobject, jint id, jstring name) {
    log(env, "onNativePreExecute(" + num(id) + ", " + str(env, name) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_os_AsyncTask_onNativeProgressUpdate(JNIEnv *env, jobject, jint id, jstring name) {
    log(env, "onNativeProgressUpdate(" + num(id) + ", " + str(env, name) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_os_AsyncTask_doInBackgroundNative(JNIEnv *env, jobject, jint id, jstring name) {
    log(env, "doInBackgroundNative(" + num(id) + ", " + str(env, name) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_os_AsyncTask_onNativePostExecute(JNIEnv *env, jobject, jint id, jstring name) {
    log(env, "onNativePostExecute(" + num(id) + ", " + str(env, name) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_view_OnClickListener_onNativeClick(JNIEnv *env, jobject, jint id, jstring name, jint viewId) {
    log(env, "onNativeClick(" + num(id) + ", " + str(env, name) + ", " + num(viewId) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_view_OnDialogClickListener_onNativeDialogClick(JNIEnv *env, jobject, jint id, jint button) {
    log(env, "onNativeDialogClick(" + num(id) + ", " + num(button) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_view_OnSwitchChangedListener_onNativeSwitch(JNIEnv *env, jobject, jint id, jstring name, jint viewId, jboolean checked) {
    log(env, "onNativeSwitch(" + num(id) + ", " + str(env, name) + ", " + num(viewId) + ", " + boolean(checked) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_view_OnTextChangedListener_onNativeTextChanged(JNIEnv *env, jobject, jint id, jstring text, jint start, jint before, jint count) {
    log(env, "onNativeTextChanged(" + num(id) + ", " + str(env, text) + ", " + num(start) + ", " + num(before) + ", " + num(count) + ")");
}

JNIEXPORT jboolean JNICALL Java_org_quarenia_nativeapp_view_OnTouchListener_onNativeTouch(JNIEnv *env, jobject, jint id, jint viewId, jstring name, jobject event) {
    log(env, "onNativeTouch(" + num(id) + ", " + num(viewId) + ", " + str(env, name) + ", " + obj(env, event) + ")");
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_lang_Thread_onRun(JNIEnv *env, jobject, jint id, jstring name) {
    log(env, "onRun(" + num(id) + ", " + str(env, name) + ")");
}

JNIEXPORT jobject JNICALL Java_org_quarenia_nativeapp_widget_ImageAdapter_nativeGetView(JNIEnv *env, jobject, jint id, jint position) {
    log(env, "ImageAdapter.nativeGetView(" + num(id) + ", " + num(position) + ")");
    jclass main = env->FindClass("org/quarenia/gw/MainActivity");
    jobject context = env->CallStaticObjectMethod(main, env->GetStaticMethodID(main, "getActualContext", "()Lorg/quarenia/gw/MainActivity;"));
    return newView(env, "org/quarenia/nativeapp/widget/ImageView", context);
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_widget_ListViewAdapter_nativeGetView(JNIEnv *env, jobject, jint id, jint position, jobject layout) {
    log(env, "ListViewAdapter.nativeGetView(" + num(id) + ", " + num(position) + ")");
    jclass viewClass = env->FindClass("android/view/View");
    jobject context = env->CallObjectMethod(layout, env->GetMethodID(viewClass, "getContext", "()Landroid/content/Context;"));
    jobject text = newView(env, "org/quarenia/nativeapp/widget/TextView", context);
    call(env, text, "android/widget/TextView", "setText", "(Ljava/lang/CharSequence;)V", env->NewStringUTF(num(position).c_str()));
    call(env, layout, "android/view/ViewGroup", "addView", "(Landroid/view/View;)V", text);
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_widget_ImageView_onNativeDraw(JNIEnv *env, jobject, jint id, jstring name, jobject canvas) {
    log(env, "ImageView.onNativeDraw(" + num(id) + ", " + str(env, name) + ")");
}

JNIEXPORT void JNICALL Java_org_quarenia_nativeapp_graphics_drawable_Drawable_onNativeDraw(JNIEnv *env, jobject, jint id, jstring name, jobject canvas) {
    log(env, "Drawable.onNativeDraw(" + num(id) + ", " + str(env, name) + ")");
}

}
