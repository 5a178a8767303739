package android.support.v4.app;

/** Stand-in for the support library's DialogFragment, on the platform's own DialogFragment. */
public class DialogFragment extends android.app.DialogFragment {
}
