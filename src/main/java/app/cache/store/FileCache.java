/*
 * Keeps cache entries as files addressed by their path string and leaves object conversion to
 * subclasses. Each entry point passes the name through toFile, so a null or empty name returns
 * false or null before any disk access. Deletion walks files and directories under a FileFilter,
 * renaming each accepted entry aside before deleting it.
 */
package app.cache.store;

import android.text.TextUtils;
import android.util.Log;

import app.cache.CacheLog;
import app.cache.file.FileUtils2;
import app.cache.filter.FileFilter;
import app.cache.io.CacheReader;
import app.cache.io.CacheWriter;
import app.cache.io.FileDeleter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCache implements CacheWriter, CacheReader, FileDeleter {

    @Override
    public boolean writeString(String name, String content) {
        // Creates missing parent directories first; FileUtils2 then writes the text using the
        // original name.
        File file = prepareFile(name);
        if (file == null) {
            return false;
        }
        CacheLog.debug("WRITE FILE STRING [%s]", name);
        return FileUtils2.writeText(name, content);
    }

    /**
     * Returns null for an empty name or when the file cannot be opened, so callers must null-check
     * the result and close the stream themselves.
     */
    public static OutputStream openOutputStream(String name, boolean append) {
        File file = prepareFile(name);
        if (file == null) {
            return null;
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file, append);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return outputStream;
    }

    public static File prepareFile(String name) {
        File file = toFile(name);
        if (file == null) {
            return null;
        }
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    public static File toFile(String name) {
        return TextUtils.isEmpty(name) ? null : new File(name);
    }

    @Override
    public String readString(String name) {
        if (toFile(name) == null) {
            return null;
        }
        CacheLog.debug("READ FILE STRING [%s]", name);
        return FileUtils2.readText(name);
    }

    public static InputStream openInputStream(String name) {
        File file = toFile(name);
        if (file == null) {
            return null;
        }
        FileInputStream inputStream = null;
        // Opens only an existing, readable regular file; anything else, including a directory,
        // returns null.
        if (file.exists() && !file.isDirectory() && file.canRead()) {
            try {
                inputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return inputStream;
    }

    // Renames the path with a timestamp suffix and returns the renamed file.
    private File moveAside(String path) {
        // Strips one trailing separator so the suffix joins the last name, e.g. "/c/d/" at time
        // 123 becomes "/c/d123".
        if (path.endsWith(File.separator)) {
            path = path.substring(0, path.lastIndexOf(File.separator));
        }
        File to = new File(path + System.currentTimeMillis());
        File from = new File(path);
        // The rename result is ignored, so the returned file may not exist if renaming failed.
        from.renameTo(to);
        return to;
    }

    @Override
    public boolean deleteFile(String path, FileFilter filter) {
        File file = toFile(path);
        if (file == null) {
            return false;
        }
        // Returns true once an existing file or directory is handed on, even if the filter kept
        // everything; a missing path returns false.
        if (file.isFile()) {
            removeFile(file, filter);
            return true;
        } else if (file.isDirectory()) {
            deleteRecursively(file, filter);
            return true;
        } else {
            return false;
        }
    }
    
    private void removeFile(File file, FileFilter filter) {
        // A plain file named directly is deleted in place, without the rename step used during
        // recursive deletion.
        if (filter.accept(file)) {
            Log.println(Log.ASSERT, "DEL", String.format("del FILE : %s", file.getAbsoluteFile()));
            file.delete();
        }
    }
    
    private void deleteRecursively(File dir, FileFilter filter) {
        for (File f : dir.listFiles()) {
            // A rejected child is skipped whole, so nothing beneath a kept directory is visited.
            if (!filter.accept(f)) {
                CacheLog.debug("BaseCache", "KEEP - %s", f.getAbsolutePath());
                continue;
            }
            if (f.isDirectory()) {
                deleteRecursively(f, filter);
            }
            if (f.isFile()) {
                File to = moveAside(f.getAbsolutePath());
                to.delete();
            }
        }
        if (filter.accept(dir)) {
            File to = moveAside(dir.getAbsolutePath());
            // If the directory cannot be deleted, for example because a kept child remains inside,
            // it is renamed back to its original name.
            if (!to.delete()) {
                to.renameTo(dir);
            }
        } else {
            CacheLog.debug("BaseCache", "KEEP - %s", dir.getAbsolutePath());
        }
    }
}
