/*
 * Converts between byte arrays, strings, input streams and files, reading streams in 4096-byte
 * chunks and using UTF-8 where no encoding is given. Methods that take a stream read it to its end
 * but leave closing it to the caller; readToBuffer opens and closes its own file.
 */
package com.lorlanex.android.tiku.utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class StreamUtils {
    final static String DEFAULT_ENCODING = "utf-8";
    final static int BUFFER_SIZE = 4096;

    public static InputStream byteTOInputStream(byte[] in) throws Exception{

        ByteArrayInputStream is = new ByteArrayInputStream(in);
        return is;
    }

    /**
     * 输入流按指定编码转换为字符串
     * @throws Exception
     */
    public static String InputStreamTOString(InputStream in,String encoding) throws Exception{

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] data = new byte[BUFFER_SIZE];
        int count = -1;
        // Bytes are collected first and decoded once at the end, so a multi-byte character split
        // across two reads still decodes correctly. An unknown encoding name throws
        // UnsupportedEncodingException.
        while((count = in.read(data,0,BUFFER_SIZE)) != -1) {
            outputStream.write(data, 0, count);
        }
        String statu = new String(outputStream.toByteArray(),encoding);
        return statu;
    }
    /**
     * 输入流按utf-8转换为字符串
     * @throws Exception
     */
    public static String InputStreamTOString(InputStream in) throws Exception {
        return InputStreamTOString(in,DEFAULT_ENCODING);
    }


    /**
     * 将一个字符串转化为输入流
     *
     * @param sInputString
     * @return
     */
    public static InputStream StringTOInputStream(String sInputString) throws Exception {
        // Encodes as UTF-8, the same as InputStreamTOString(in), so the two round-trip a string
        // unchanged.
        return new ByteArrayInputStream(sInputString.getBytes(DEFAULT_ENCODING));
    }

    /**
     * 将字符串写入到文件
     *
     * @param str
     * @param file
     * @throws FileNotFoundException
     */
    public static void StringToFile(String str, File file) throws FileNotFoundException {

        // PrintWriter(File) creates or truncates the file and writes with the platform default
        // charset, not DEFAULT_ENCODING.
        PrintWriter out = new PrintWriter(file);
        out.write(str);
        out.close();

    }

    /**
     * 字节数组转换为字符串
     *
     * @param bytes 字节数组
     * @return 字符串
     * @throws Exception
     */
    public static String byteTOString(byte[] bytes) throws Exception {
        // Decodes the bytes as UTF-8 by going through the stream path.
        InputStream inputStream = byteTOInputStream(bytes);
        return InputStreamTOString(inputStream);
    }

    /**
     * 输入流转换为=》字节
     * @throws IOException
     */
    public static byte[] InputStreamTOByte(InputStream in) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] data = new byte[BUFFER_SIZE];
        int count = -1;
        while ((count = in.read(data, 0, BUFFER_SIZE)) != -1)
            outStream.write(data, 0, count);

        return outStream.toByteArray();
    }


    /**
     * An empty file gives an empty string.
     */
    public static String readFile(String file) throws IOException
    {
        StringBuffer sb = new StringBuffer();
        readToBuffer(sb, file);
        return sb.toString();
    }
    public static void readToBuffer(StringBuffer buffer, String filePath) throws IOException {
        InputStream is = new FileInputStream(filePath);
        String line; // 用来保存每行读取的内容
        // InputStreamReader without a charset uses the platform default. readLine drops each line
        // terminator (\n, \r or \r\n) and a \n is appended after every line, so "a\r\nb" becomes
        // "a\nb\n".
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        line = reader.readLine(); // 读取第一行
        while (line != null) { // 如果 line 为空说明读完了
            buffer.append(line); // 将读到的内容添加到 buffer 中
            buffer.append("\n"); // 添加换行符
            line = reader.readLine(); // 读取下一行
        }
        reader.close();
        is.close();
    }
}
