/*
 * Resumes SecureFileWriter.writeToFile as a continuation: setValueAndRun stores the resumed value
 * and calls writeToFile again, passing this task back in.
 */
package unnamed;

import java.io.FileOutputStream;

public final class FileWriteTask extends Continuation2 {

    public FileOutputStream primaryStream;
    public FileOutputStream backupStream;
    public Object value;
    public int memoizedBits;

    public final SecureFileWriter owner;

    public FileWriteTask(SecureFileWriter writer, Continuation2 completion) {
        super(completion);
        this.owner = writer;
    }

    @Override
    public final Object setValueAndRun(Object obj) {
        this.value = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the other bits of memoizedBits are kept.
        this.memoizedBits |= Integer.MIN_VALUE;

        return owner.writeToFile(null, this);
    }
}
