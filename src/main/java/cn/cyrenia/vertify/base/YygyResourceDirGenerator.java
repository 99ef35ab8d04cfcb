/*
 * Keeps one instance for the most recently requested client flag. It returns directories under the
 * app files directory and creates them on every call.
 */
package cn.cyrenia.vertify.base;

import java.io.File;

import cn.cyrenia.ckj10898426.HQCHApplication;

/**
 * 应用资源目录：应用文件目录下的 yygy/客户标识
 */
public class YygyResourceDirGenerator {
    private static YygyResourceDirGenerator instance;
    private final String clientFlag;

    private YygyResourceDirGenerator(String clientFlag) {
        this.clientFlag = clientFlag;
    }

    public static synchronized YygyResourceDirGenerator getInstance(String clientFlag) {
        // Asking with a different flag replaces the cached instance. References taken earlier keep
        // their old flag.
        if (instance == null || !instance.clientFlag.equals(clientFlag)) {
            instance = new YygyResourceDirGenerator(clientFlag);
        }
        return instance;
    }

    public File getyygyDir() {
        File dir = new File(HQCHApplication.getInstance().getFilesDir(), "yygy");
        // The result of mkdirs is ignored, so the path is returned whether the directory was just
        // made or already existed.
        dir.mkdirs();
        return dir;
    }

    public File getResourceDir() {
        File dir = new File(getyygyDir(), clientFlag);
        dir.mkdirs();
        return dir;
    }
}
