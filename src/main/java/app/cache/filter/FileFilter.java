/*
 * Decides which paths a deletion may touch. ACCEPT_ALL approves every path, while PathFilter
 * subclasses supply a root directory and reject paths related to it.
 */
package app.cache.filter;

import java.io.File;

public interface FileFilter {

    public boolean accept(File path);

    static AcceptAllFilter ACCEPT_ALL = new AcceptAllFilter();

    static class AcceptAllFilter implements FileFilter {
        @Override
        public boolean accept(File path) {
            return true;
        }
    }

    abstract class PathFilter implements FileFilter {

        protected abstract File getRootDir();

        @Override
        public boolean accept(File path) {
            return !isNested(path, getRootDir());
        }

        private boolean isNested(File path, File parent) {
            String pathStr = path.getAbsolutePath();
            String parentStr = parent.getAbsolutePath();
            // Uses plain substring containment of absolute paths in both directions. With root
            // /data/c, both /data/c/x and /data are rejected, while /tmp/x is accepted.
            return pathStr.contains(parentStr) || parentStr.contains(pathStr);
        }
    }
}
