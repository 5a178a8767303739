package ke.co.android.smartshamba.application.util;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Utilities {
    public static List<String> splitString(String string) {
        // The argument to split is a regex, so the pipe has to be escaped; trailing empty pieces
        // are dropped, and "a||b" gives ["a", "", "b"]. The list is fixed-size and backed by the
        // array, so add and remove throw an exception.
        return Arrays.asList(string.split("\\|"));
    }

    public static String getStringDate(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // month name follows the default locale, for example 05-Mar-2021.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        return dateFormat.format(date);
    }
}
