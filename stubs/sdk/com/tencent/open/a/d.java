// Stand-in for the Tencent Open SDK helpers com.tencent.open.a.d (used by b): e.a makes a date
// format, b.a deletes a file or directory tree.
package com.tencent.open.a;

import java.io.File;
import java.text.SimpleDateFormat;

final class d {
	static final class e {
		static SimpleDateFormat a(String pattern) {
			return new SimpleDateFormat(pattern);
		}
	}

	static final class b {
		static void a(File file) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					a(child);
				}
			}
			file.delete();
		}
	}
}
