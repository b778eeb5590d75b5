package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The contract a fragment registers for a result. The kind registered (1, by LocationFragment)
 * asks for one runtime permission: the permission's name in, whether it was granted out.
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContracts.RequestPermission permission = new ActivityResultContracts.RequestPermission();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        return permission.createIntent(context, (String) input);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return permission.parseResult(resultCode, intent);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        // An already granted permission answers at once, without asking.
        return (SynchronousResult) permission.getSynchronousResult(context, (String) input);
    }
}
