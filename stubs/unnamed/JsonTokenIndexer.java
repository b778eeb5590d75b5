// Replacement for the switch map that the shrunk io.grpc.internal.JsonParser copy (JsonParser) reads
// its token through: gives the copy's case for each token code of JsonReader.peek.
package unnamed;

public final class JsonTokenIndexer {
    private JsonTokenIndexer() {
    }

    /** BEGIN_ARRAY 0, BEGIN_OBJECT 2, NUMBER 5, STRING 6, BOOLEAN 7, NULL 8; any other token -1. */
    public static int indexOf(int token) {
        switch (token) {
            case 1: return 0;
            case 3: return 2;
            case 7: return 5;
            case 6: return 6;
            case 8: return 7;
            case 9: return 8;
            default: return -1;
        }
    }
}
