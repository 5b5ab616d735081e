package app.account;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core entries cpu0, cpu1, ... under /sys/devices/system/cpu/.
 */
class CpuFileFilter implements FileFilter {
    final ThreadPoolManager manager;

    CpuFileFilter(ThreadPoolManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean accept(File file) {
        return Pattern.matches("cpu[0-9]+", file.getName());
    }
}
