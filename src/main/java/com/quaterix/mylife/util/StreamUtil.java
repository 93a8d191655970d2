/*
 * Reads a character stream line by line into one string using the platform default charset, and
 * closes the stream whether or not the read succeeds.
 */
package com.quaterix.mylife.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamUtil {

    public static int defaultSize = 15;

	public static int defaultCount = 12;

    /**
     * 读取流内所有数据
     *
     * @param stream 输入流
     */
    public static String readAll(InputStream stream) {
        String result = "";
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Line terminators are dropped, so two lines a and b come back as ab.
                sb.append(line);
            }
        } catch (IOException e) {
            // After a read error, the text read so far is returned.
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        result = sb.toString();
        return result;
    }

}
