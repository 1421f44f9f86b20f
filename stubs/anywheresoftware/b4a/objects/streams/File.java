// Stand-in for B4A's runtime: files in the app's internal folder, and text read and written a line at a time.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class File {
	/** The name that stands for the assets, which are no folder. */
	public static final String ASSETS_DIR = "AssetsDir";

	public String getDirAssets() {
		return ASSETS_DIR;
	}

	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	/**
	 * The dir and name are joined as an ordinary path, so DirAssets finds nothing here. B4A's
	 * File.Exists also finds files in the assets through DirAssets.
	 */
	public boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public AbsObjectWrapper<OutputStream> OpenOutput(String dir, String fileName, boolean append) throws FileNotFoundException {
		AbsObjectWrapper<OutputStream> w = new AbsObjectWrapper<OutputStream>();
		w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return w;
	}

	/**
	 * Likewise no assets here, whereas B4A's OpenInput opens asset files through DirAssets.
	 */
	public AbsObjectWrapper<InputStream> OpenInput(String dir, String fileName) throws FileNotFoundException {
		AbsObjectWrapper<InputStream> w = new AbsObjectWrapper<InputStream>();
		w.setObject(new FileInputStream(new java.io.File(dir, fileName)));
		return w;
	}

	public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
		public void Initialize(OutputStream out) {
			setObject(new BufferedWriter(new OutputStreamWriter(out)));
		}

		public void WriteLine(String line) throws IOException {
			getObject().write(line + "\n");
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in)));
		}

		/** The next line, or null at the end. */
		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
