/*
 * Manages a log folder split by date. Each day has a subfolder under logDir, named with
 * dateFormat, that holds numbered files sharing one suffix. The current file is the last one after
 * sorting until it grows past maxFileSize; then the next number is started, and files beyond
 * maxFileCount are deleted at the same time. deleteExpiredFiles separately handles entries whose
 * date, read from the name, is older than maxAge.
 */
package com.tencent.open.a;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;

public class b {
	private static FileFilter logFileFilter;
	private static SimpleDateFormat dateFormat;
	private File logDir;
	private String filePrefix;
	private int maxFileSize;
	private int maxFileCount;
	private int bufferSize;
	private long rotateInterval;
	private int maxHistory;
	private String fileSuffix;
	private long maxAge;
	private FileFilter fileFilter;
	private Comparator<? super File> fileComparator;
	static {
		b.dateFormat = d.e.a("yyyy-MM-dd");
		b.logFileFilter = new b$1();
	}

	/**
	 * Returns the time the name encodes through dateFormat, or -1 when the name does not parse.
	 */
	public static long parseFileTime(final File f) {
		long n = -1L;
		try {
			n = b.dateFormat.parse(f.getName()).getTime();
		} catch (Exception ex) {
		}
		return n;
	}

	public b(final File logDir, final int maxFileCount,
			final int maxFileSize, final int bufferSize,
			final String filePrefix, final long rotateInterval,
			final int maxHistory, final String fileSuffix, final long maxAge) {
		// Each of these defaults is replaced by the setter calls below, so only the arguments take
		// effect.
		this.filePrefix = "Tracer.File";
		this.maxFileSize = Integer.MAX_VALUE;
		this.maxFileCount = Integer.MAX_VALUE;
		this.bufferSize = 4096;
		this.rotateInterval = 10000L;
		this.maxHistory = 10;
		this.fileSuffix = ".log";
		this.maxAge = Long.MAX_VALUE;
		this.fileFilter = new b$2(this);
		this.fileComparator = new b$3(this);
		this.setLogDir(logDir);
		this.setMaxFileCount(maxFileCount);
		this.setMaxFileSize(maxFileSize);
		this.setBufferSize(bufferSize);
		this.setFilePrefix(filePrefix);
		this.setRotateInterval(rotateInterval);
		this.setMaxHistory(maxHistory);
		this.setFileSuffix(fileSuffix);
		this.setMaxAge(maxAge);
	}

	public File getCurrentFile() {
		return this.getFileForTime(System.currentTimeMillis());
	}

	private File getFileForTime(final long n) {
		return this.selectLogFile(this.getDateDir(n));
	}

	/**
	 * Creates the folder if needed on every call; a failure of mkdirs is not reported.
	 */
	public File getDateDir(final long n) {
		final File file = new File(this.getLogDir(),
				b.dateFormat.format(n));
		file.mkdirs();
		return file;
	}

	// Picks the newest log file, starts the next numbered one when it is full,
	// and deletes the oldest files beyond the allowed count.
	private File selectLogFile(final File dir) {
		final File[] listLogFiles = this.listLogFiles(dir);
		File file;
		// An empty folder, or one that listFiles cannot read and returns null for, starts with "1"
		// plus the suffix.
		if (listLogFiles == null || listLogFiles.length == 0) {
			file = new File(dir, "1" + this.getFileSuffix());
		} else {
			this.sortFiles(listLogFiles);
			file = listLogFiles[listLogFiles.length - 1];
			// n counts the oldest sorted files beyond the limit; a zero or negative n deletes
			// nothing.
			int n = listLogFiles.length - this.getMaxFileCount();
			// Example: 5 files, maxFileCount 3, and a last file "5.log" over the size limit give n
			// = 3 and a new "6.log". The first three sorted files are deleted, because the new
			// file also counts toward the limit.
			if ((int) file.length() > this.getMaxFileSize()) {
				final int n2 = parseFileIndex(file) + 1;
				int n3 = n + 1;
				file = new File(dir, n2 + this.getFileSuffix());
				n = n3;
			}
			for (int i = 0; i < n; ++i) {
				listLogFiles[i].delete();
			}
		}
		return file;
	}

	public File[] listLogFiles(final File file) {
		return file.listFiles(this.fileFilter);
	}

	public void deleteExpiredFiles() {
		if (this.getLogDir() == null) {
			return;
		}
		final File[] listFiles = this.getLogDir().listFiles(
				b.logFileFilter);
		if (listFiles == null) {
			return;
		}
		final File[] array = listFiles;
		for (int length = array.length, i = 0; i < length; ++i) {
			final File file = array[i];
			// A name that fails to parse gives a time of -1, so its age works out to the current
			// time plus one.
			if (System.currentTimeMillis() - parseFileTime(file) > this
					.getMaxAge()) {
				d.b.a(file);
			}
		}
	}

	public File[] sortFiles(final File[] a) {
		Arrays.sort(a, this.fileComparator);
		return a;
	}

	/**
	 * Reads the number before the first dot, e.g. "12.log" gives 12. A name with no dot or no
	 * number there gives -1, which makes the next file "0".
	 */
	static int parseFileIndex(final File file) {
		int int1 = -1;
		try {
			final String name = file.getName();
			int1 = Integer.parseInt(name.substring(0, name.indexOf('.')));
		} catch (Exception ex) {
		}
		return int1;
	}

	public String getFilePrefix() {
		return this.filePrefix;
	}

	public void setFilePrefix(final String filePrefix) {
		this.filePrefix = filePrefix;
	}

	public int getMaxFileSize() {
		return this.maxFileSize;
	}

	public void setMaxFileSize(final int maxFileSize) {
		this.maxFileSize = maxFileSize;
	}

	public int getMaxFileCount() {
		return this.maxFileCount;
	}

	public void setMaxFileCount(final int maxFileCount) {
		this.maxFileCount = maxFileCount;
	}

	public int getBufferSize() {
		return this.bufferSize;
	}

	public void setBufferSize(final int bufferSize) {
		this.bufferSize = bufferSize;
	}

	public void setRotateInterval(final long rotateInterval) {
		this.rotateInterval = rotateInterval;
	}

	public File getLogDir() {
		return this.logDir;
	}

	public void setLogDir(final File logDir) {
		this.logDir = logDir;
	}

	public int getMaxHistory() {
		return this.maxHistory;
	}

	public void setMaxHistory(final int maxHistory) {
		this.maxHistory = maxHistory;
	}

	public String getFileSuffix() {
		return this.fileSuffix;
	}

	public void setFileSuffix(final String fileSuffix) {
		this.fileSuffix = fileSuffix;
	}

	public long getMaxAge() {
		return this.maxAge;
	}

	public void setMaxAge(final long maxAge) {
		this.maxAge = maxAge;
	}
}
