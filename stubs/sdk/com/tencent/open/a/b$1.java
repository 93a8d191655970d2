// Stand-in for the Tencent Open SDK tracer helper com.tencent.open.a.b$1 (its compiled name, used by
// b): accepts the per-day log directories (named yyyy-MM-dd).
package com.tencent.open.a;

import java.io.File;
import java.io.FileFilter;

final class b$1 implements FileFilter {
	@Override
	public boolean accept(File file) {
		return file.isDirectory() && b.parseFileTime(file) != -1L;
	}
}
