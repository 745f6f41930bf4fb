import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Build step: what Gradle's Jetifier does for the two ARouter artifacts, which still name the
 * support library (android.support.v4.app.Fragment and ActivityOptionsCompat): rewrites each input
 * jar or aar into the output path with the AndroidX names. Usage: java Jetify.java IN OUT [IN OUT ...]
 */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            new File(args[i + 1]).getAbsoluteFile().getParentFile().mkdirs();
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(files, true, false);
    }
}
