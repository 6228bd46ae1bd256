/*
 * Extracts a zip archive into a folder, subfolders included: the constructor stores the archive
 * path and target folder, and unzip() walks the entries in archive order, making folders and
 * copying each file's bytes into place.
 */
package melvibex.iconpack.manager;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unzips _zipFile into the folder _location, subfolders included. unzip() tells whether it got
 * through the whole archive.
 */
public class Decompress {
	private String _zipFile;
	private String _location;

	public Decompress(String zipFile, String location) {
		_zipFile = zipFile;
		_location = location;
	}

	public boolean unzip() {
		try {
			ZipInputStream zin = new ZipInputStream(new FileInputStream(_zipFile));
			byte data[] = new byte[1024];
			ZipEntry ze;
			while ((ze = zin.getNextEntry()) != null) {
				File f = new File(_location, ze.getName());
				if (ze.isDirectory()) {
					f.mkdirs();
				} else {
					// An entry such as dock/maps.png can come before any entry for dock/, or with
					// none at all, so its parent folders are made first.
					f.getParentFile().mkdirs();
					OutputStream fout = new FileOutputStream(f);
					int count;
					// read gives -1 at the end of the current entry, not of the archive, so each
					// file gets only its own bytes.
					while ((count = zin.read(data)) != -1) {
						fout.write(data, 0, count);
					}
					fout.close();
				}
				zin.closeEntry();
			}
			zin.close();
			return true;
		} catch (Exception e) {
			// Any failure, such as a cut-off archive, stops at that entry and gives false; files
			// already written stay on disk.
			Log.e("Decompress", "unzip", e);
			return false;
		}
	}
}
