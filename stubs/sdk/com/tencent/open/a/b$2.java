// Stand-in for the Tencent Open SDK tracer helper com.tencent.open.a.b$2 (used by b_2): accepts the
// numbered log files (1.log, 2.log, ...) of a day directory.
package com.tencent.open.a;

import java.io.File;
import java.io.FileFilter;

final class b$2 implements FileFilter {
	private final b_2 config;

	b$2(b_2 config) {
		this.config = config;
	}

	@Override
	public boolean accept(File file) {
		return file.getName().endsWith(config.getFileSuffix()) && b_2.parseFileIndex(file) != -1;
	}
}
