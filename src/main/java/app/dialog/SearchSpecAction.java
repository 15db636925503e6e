/*
 * Handles picking a spec in the search dialog: the dialog is dismissed first, then the chosen
 * SpecInfo goes to the dialog's callback.
 */
package app.dialog;

import app.ui.callback.SpecActionCallback;

import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.dialog.SearchSpecDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchSpecAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchSpecDialog dialog;
    public final SpecInfo info;

    @Override
    public Unit invoke() {
        this.dialog.dismiss();
        SearchSpecDialog searchDialog = this.dialog;
        SpecActionCallback callback = searchDialog.callback;
        // If no callback is set, picking a spec only closes the dialog.
        if (callback != null) {
            callback.onSpecSelected(this.info);
        }
        return Unit.INSTANCE;
    }

    public SearchSpecAction(SearchSpecDialog specDialog, SpecInfo specInfo) {
        super(0);
        this.dialog = specDialog;
        this.info = specInfo;
    }
}
