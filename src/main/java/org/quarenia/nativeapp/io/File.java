/*
 * Provides static filesystem helpers built on java.io.File: recursive deletion, counting and
 * listing a directory's entries, and saving a Bitmap as a JPEG. The listing methods swallow every
 * exception, so an unreadable or missing directory yields 0 or an empty array instead of an error.
 */
package org.quarenia.nativeapp.io;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * File I/O class in multiplatform API
 */
public class File
{
    /**
     * Delete a file if it exists, or a directory (recursive deletion)
     * @param filename the filename/dirname 
     */
    public static void deleteFile(String filename)
    {
        DeleteRecursive(new java.io.File(filename));
    }
    
    /**
     * Deletes depth-first: every child is removed before its parent, because a directory can only
     * be deleted once it is empty.
     */
    public static void DeleteRecursive(java.io.File fileOrDirectory)
    {
        // null for a file, or for a directory that can't be listed
        java.io.File[] children = fileOrDirectory.listFiles();
        // listFiles returns null for a plain file or an unlistable directory, so those fall
        // straight through to the delete below.
        if (children != null)
        {
            for (java.io.File child : children)
            {
                DeleteRecursive(child);
            }
        }
    
        // The boolean result of delete is ignored, so a failure anywhere in the tree is silent.
        fileOrDirectory.delete();
    }
    
    /**
     * Get the number of files in a folder
     * @param folder the folder
     * @return the number of files
     */
    public static int getNbFiles(String folder)
    {
        int nbFiles = 0;
        try
        {
            // Counts files and subdirectories alike; a missing or unreadable folder makes
            // listFiles return null, and the resulting NullPointerException is caught so the
            // method returns 0.
            nbFiles = new java.io.File(folder).listFiles().length;
        }
        catch (Exception ex)
        {
        }
        return nbFiles;
    }
    
    /**
     * Get the subdiretories for a directory
     * @param directory the directory
     * @return the list of the subdirectories
     */
    public static String[] getSubdirectoriesPath(String directory)
    {
        ArrayList<String> subdirectories = new ArrayList<String>();
        try
        {
            java.io.File[] files = new java.io.File(directory).listFiles(); 
            // If files is null, the exception is caught and the empty list is returned as a
            // zero-length array.
            for (int i = 0 ; i < files.length ; i++)
            {
                if (files[i].isDirectory())
                {
                    subdirectories.add(files[i].getAbsolutePath());
                }
            }
        }
        catch (Exception ex)
        {
        }
        
        return subdirectories.toArray(new String[ subdirectories.size() ]);
    }
    
    /**
     * Get the files for a directory
     * @param directory the directory
     * @return the list of the files name
     */
    public static String[] getFiles(String directory)
    {
        ArrayList<String> files_path = new ArrayList<String>();
        try
        {
            java.io.File[] files = new java.io.File(directory).listFiles();
            for (int i = 0 ; i < files.length ; i++)
            {
                if (files[i].isFile())
                {
                    files_path.add(files[i].getAbsolutePath());
                }
            }
        }
        catch (Exception ex)
        {
        }
        return files_path.toArray(new String[ files_path.size() ]);
    }
    
    /**
     * Save a bitmap into a JPEG file
     * @param bitmap the Bitmap object
     * @param filename the filename to save
     */
    public static void saveBitmap(Bitmap bitmap, String filename)
    {
        FileOutputStream out = null;
        try
        {
            java.io.File fileobject = new java.io.File(filename);
            // Creates any missing parent directories first so the FileOutputStream can be opened;
            // a bare name with no parent makes getParent return null, the constructor throws, and
            // nothing is written.
            java.io.File dirobject = new java.io.File(fileobject.getParent());
            dirobject.mkdirs();
            out = new FileOutputStream(filename);
            // Writes JPEG at quality 90 on a 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The stream is closed in finally so it is released even when compression throws.
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException ie)
            {
                ie.printStackTrace();
            }
        }
    }
}
