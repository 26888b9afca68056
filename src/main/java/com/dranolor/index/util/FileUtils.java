package com.dranolor.index.util;

import com.dranolor.index.exception.AnalyzeFileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 文件操作工具类
 * 
 */
public final class FileUtils {

  /**
   * get the type of a file from its header bytes and extension.
   *
   * @param file
   *          the file
   * @return the type string, or the header hex string if the type is unknown
   * @throws FileNotFoundException
   *           the file not found exception
   */
  public static String getFileType(final File file) throws FileNotFoundException {

    // Only the first four header bytes are read. For a shorter file, the unread bytes stay zero.
    byte[] b = new byte[4];
    String fileName = file.getName();
    // The extension is the text after the last dot, in upper case. A name without a dot yields the
    // whole name.
    String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toUpperCase();
    FileInputStream is = new FileInputStream(file);
    try {
      is.read(b, 0, b.length);

    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // Four bytes give eight hex characters, which the checks below compare against.
    String type = bytesToHexString(b).toUpperCase();

    if (type.contains("25504446")) {
      return "pdf";
    } else if (type.contains("B0A5B0A5")) {
      return "txt";
    } else if (type.contains("D0CF11E0")) {
      // This header is shared by doc, xls and ppt, so the extension decides which one. Any other
      // extension falls through and returns the hex string.
      if ("DOC".equals(extension)) {
        return "doc";
      } else if ("XLS".equals(extension)) {
        return "xls";
      } else if ("PPT".equals(extension)) {
        return "ppt";
      }
    } else if (type.contains("504B0304")) {
      if ("DOCX".equals(extension)) {
        return "docx";
      } else if ("XLSX".equals(extension)) {
        return "xlsx";
      } else if ("PPTX".equals(extension)) {
        return "pptx";
      }
    } else if (type.contains("504B0506")) {
      return "zip";
    } else if (type.contains("52617221")) {
      return "rar";
    } else if (type.contains("3C3F786D")) {
      return "xml";
    } else if (type.contains("696B2E71")) {
      return "js";
    }
    // For an unknown header, the method returns the hex string itself instead of a type name.
    return type;
  }

  /**
   * is office 2003.
   *
   * @param file
   *          a file
   * @return the boolean
   * @throws AnalyzeFileException
   *           the analyze file exception
   */
  public static boolean isOffice2003(final File file) throws AnalyzeFileException {
    String type;
    try {
      type = getFileType(file);
    } catch (FileNotFoundException e) {
      throw new AnalyzeFileException(e.getMessage(), e);
    }
    return "doc".equals(type) || "xls".equals(type) || "ppt".equals(type);
  }

  /**
   * Bytes to hex string.
   *
   * @param src
   *          the src
   * @return the string
   */
  public static String bytesToHexString(final byte[] src) {
    StringBuilder stringBuilder = new StringBuilder();
    if ((src != null) && (src.length > 0)) {
      for (int i = 0; i < src.length; i++) {
        // Masking with 0xFF stops sign extension. For example, byte -1 becomes 255 and gives "ff",
        // not "ffffffff".
        int v = src[i] & 0xFF;
        String hv = Integer.toHexString(v);
        if (hv.length() < 2) {
          // Pads single-digit values, so 0x0A gives "0a" and every byte takes two characters.
          stringBuilder.append(0);
        }
        stringBuilder.append(hv);
      }
      return stringBuilder.toString();
    }
    // Null or empty input returns null, not an empty string.
    return null;
  }
}
