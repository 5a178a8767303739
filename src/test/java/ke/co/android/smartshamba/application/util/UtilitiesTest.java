package ke.co.android.smartshamba.application.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

public class UtilitiesTest {

    @Test
    public void splitStringCutsOnPipesAndDropsOnlyTrailingEmptyPieces() {
        assertEquals(Arrays.asList("Spray early", "", "Burn stalks"), Utilities.splitString("Spray early||Burn stalks||"));
        assertEquals(Arrays.asList("One step"), Utilities.splitString("One step"));
    }

    @Test
    public void getStringDateShowsDayShortMonthAndYear() {
        Locale.setDefault(Locale.US);
        assertEquals("05-Mar-2021", Utilities.getStringDate(new GregorianCalendar(2021, 2, 5).getTime()));
    }
}
