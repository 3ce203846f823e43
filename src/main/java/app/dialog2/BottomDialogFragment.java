/*
 * Shows a layout as a full-width sheet anchored to the bottom of the screen. A caller gets an
 * instance from newInstance, sets the public fields, then calls showDialog. The layout, dim, tag
 * and outside-touch setting are read when the view is built and the window starts, and only those
 * four pass through the saved-state bundle. viewListener runs on each inflated view, and
 * cancelListener after a user cancel.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A sheet at the bottom of the screen: inflates layoutRes, hands the view to viewListener, dims the screen behind by
 * dimAmount and tells cancelListener when the user cancels it.
 */
public class BottomDialogFragment extends DialogFragment {

    public interface ViewCreatedListener {
        void onViewCreated(View view);
    }

    public interface Cancellable {
        void cancel();
    }

    /**
     * Set only by newInstance, and showDialog shows through it, so instances should come from
     * newInstance.
     */
    public FragmentManager fragmentManager;
    public int layoutRes;
    public float dimAmount = 0.5f;
    public String tag = "BottomDialogFragment";
    public boolean cancelOnTouchOutside = true;
    public ViewCreatedListener viewListener;
    public Cancellable cancelListener;

    public static BottomDialogFragment newInstance(FragmentManager fragmentManager) {
        BottomDialogFragment dialog = new BottomDialogFragment();
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the four values saved in onSaveInstanceState come back when the fragment is
        // recreated; fragmentManager and both listeners stay null then.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt("layoutRes", layoutRes);
            dimAmount = savedInstanceState.getFloat("dimAmount", dimAmount);
            tag = savedInstanceState.getString("tag", tag);
            cancelOnTouchOutside = savedInstanceState.getBoolean("cancelOnTouchOutside", cancelOnTouchOutside);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", layoutRes);
        outState.putFloat("dimAmount", dimAmount);
        outState.putString("tag", tag);
        outState.putBoolean("cancelOnTouchOutside", cancelOnTouchOutside);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is set, and DialogFragment puts the
        // returned view into the dialog after this method.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Not attached here; DialogFragment adds the view to the dialog itself.
        View view = inflater.inflate(layoutRes, container, false);
        if (viewListener != null) {
            viewListener.onViewCreated(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog's window exists: the width spans the screen and the
        // gravity pins the sheet to the bottom edge.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the user cancels (back key, or an outside touch when allowed), not when the
        // sheet is dismissed from code.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.cancel();
        }
    }

    public BottomDialogFragment showDialog() {
        show(fragmentManager, tag);
        return this;
    }
}
