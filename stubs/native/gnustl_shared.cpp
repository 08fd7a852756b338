// Stand-in for the Android NDK's C++ runtime, libgnustl_shared, which MainActivity loads first.
// It is empty: on this machine the host's libstdc++ does its work.
