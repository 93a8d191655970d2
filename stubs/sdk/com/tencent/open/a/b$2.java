// Stand-in for the Tencent Open SDK tracer helper com.tencent.open.a.b$2 (used by b): accepts the
// numbered log files (1.log, 2.log, ...) of a day directory.
package com.tencent.open.a;

import java.io.File;
import java.io.FileFilter;

final class b$2 implements FileFilter {
	private final b config;

	b$2(b config) {
		this.config = config;
	}

	@Override
	public boolean accept(File file) {
		return file.getName().endsWith(config.getFileSuffix()) && b.parseFileIndex(file) != -1;
	}
}
