package com.quaterix.mylife.util;

import java.io.File;
import java.io.IOException;

public final class FileOps
{
	public static void createDir(String path)
	{
		File dir = new File(path);
		// An existing directory is left as it is.
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}
	
	/**
	 * Returns null when the file cannot be created.
	 */
	public static File createFile(String path)
	{
		File file = new File(path);
		try {
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			// Also returned when the file already existed.
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
