package com.gartafen.music.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import timber.log.Timber;

/**
 * This utility extracts files and directories of a standard zip file to
 * a destination directory.
 */
public class UnzipUtility {
    /**
     * Size of the buffer to read/write data
     */
    private static final int BUFFER_SIZE = 4096;
    /**
     * Extracts a zip file specified by the zipFilePath to a directory specified by
     * destDirectory (will be created if does not exists)
     * @return paths of the extracted entries
     */
    public List<String> unzip(String zipFilePath, String destDirectory) throws IOException {
        File destDir = new File(destDirectory);
        List<String> files = new ArrayList<>();
        // mkdir creates only the last path segment, so the parent of destDirectory has to exist
        // already.
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFilePath));
        try {
        ZipEntry entry = zipIn.getNextEntry();
        // iterates over entries in the zip file
        while (entry != null) {
            // Built from the raw destDirectory string, so returned paths keep whatever form the
            // caller passed in.
            String filePath = destDirectory + File.separator + entry.getName();
            // skip entries that would land outside the destination directory
            if (!new File(filePath).getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
                zipIn.closeEntry();
                entry = zipIn.getNextEntry();
                continue;
            }
            // extractFile does not create parent folders, so they are created here for each file
            // entry.
            if (!entry.isDirectory()) {
                // if the entry is a file, extracts it
                new File(filePath).getParentFile().mkdirs();
                extractFile(zipIn, filePath);
            } else {
                // if the entry is a directory, make the directory
                File dir = new File(filePath);
                dir.mkdir();
            }
            // Directory entries are listed as well, so the result is not only files.
            files.add(filePath);
            // Logged at error level for every extracted entry.
            Timber.e(filePath);
            zipIn.closeEntry();
            entry = zipIn.getNextEntry();
        }
        } finally {
            zipIn.close();
        }
        return files;
    }
    /**
     * Extracts a zip entry (file entry)
     */
    private void extractFile(ZipInputStream zipIn, String filePath) throws IOException {
        // An existing file at this path is overwritten, not appended to.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
        try {
        byte[] bytesIn = new byte[BUFFER_SIZE];
        int read;
        // read returns -1 at the end of the current entry, not of the whole archive, so only this
        // entry is copied.
        while ((read = zipIn.read(bytesIn)) != -1) {
            bos.write(bytesIn, 0, read);
        }
        } finally {
            bos.close();
        }
    }
}
