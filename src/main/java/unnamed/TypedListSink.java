package unnamed;

import android.os.RemoteException;
import java.util.List;

/** Remote end that takes a list of Parcelable items. */
public interface TypedListSink {
    void writeTypedList(List items) throws RemoteException;
}
