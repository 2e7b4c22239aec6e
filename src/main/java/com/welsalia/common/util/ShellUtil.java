/*
 * Helpers for reading Android system properties and running shell commands, shared through a
 * lazily created single instance. exec2 starts sh, feeds it the command on standard input and
 * collects standard output through readStream. Errors in either public method give null rather
 * than an exception.
 */
package com.welsalia.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ShellUtil {

    //获取系统的属性信息
    public String getSystemProperty(String name) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. The
            // static get is invoked with a null receiver, and any failure, including a missing
            // class or method, returns null.
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) method.invoke(null, name);
        } catch (Throwable e) {
            return null;
        }
    }

    //通过sh执行命令并返回输出，失败时返回null
    public String exec2(String cmd) {
        Process p = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        try {
            p = Runtime.getRuntime().exec("sh");
            out = new BufferedOutputStream(p.getOutputStream());
            in = new BufferedInputStream(p.getInputStream());
            out.write(cmd.getBytes());
            out.write('\n');
            out.flush();
            // Closing standard input lets sh exit after the single command, so the read below
            // reaches end of stream. Standard error is not read.
            out.close();
            // The output is read before waiting, so output larger than the pipe buffer cannot
            // block the shell while this waits for it to exit.
            String result = readStream(in);
            p.waitFor();
            return result;
        } catch (Exception e) {
        } finally {
            // Closing is repeated here so the streams are released even when an exception skips
            // the earlier close.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                // destroy also runs after a normal exit, releasing the process.
                p.destroy();
            }
        }
        return null;
    }

    /**
     * The JVM initializes INSTANCE once, thread-safely, on first access to this holder class, so
     * the ShellUtil is created lazily.
     */
    public static class InstanceHolder {
        public static final ShellUtil INSTANCE = new ShellUtil();

        public static ShellUtil getInstance() {
            return INSTANCE;
        }
    }

    //获取单例
    public static final ShellUtil getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String readStream(BufferedInputStream in) {
        // A null stream gives an empty string, whereas exec2 reports failure as null.
        if (in == null) return "";
        byte[] buffer = new byte[512];
        StringBuilder output = new StringBuilder();
        try {
            int count = 0;
            // Reads in 512-byte chunks until the end of the stream. Bytes are decoded with the
            // platform default charset.
            do {
                count = in.read(buffer);
                if (count > 0)
                    output.append(new String(buffer, 0, count));
            } while (count != -1);
        } catch (Exception e) {
            // On a read error the loop stops and the output collected so far is still returned.
            e.printStackTrace();
        }
        return output.toString();
    }

}
