/*
 * Immutable value describing a thread by name, importance and frame list, with equality, hashing
 * and a readable form built from all three fields.
 */
package unnamed;

import java.util.List;

final public class ThreadData extends ExecutionThread {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadData(String str, int i, List list) {
        this.name = str;
        this.importance = i;
        this.frames = list;
    }

    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof ThreadData) && this.name.equals(((ThreadData) obj).name) && this.importance == ((ThreadData) obj).importance && this.frames.equals(((ThreadData) obj).frames));
    }

    public final int hashCode() {
        // Each field's hash is folded in turn by XOR and then multiplied by 1000003, so field
        // order matters; a null name or frames list throws.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Thread{name=");
        sb.append(this.name);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append("}");
        return sb.toString();
    }
}
