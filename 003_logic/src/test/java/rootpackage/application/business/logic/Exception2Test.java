/*
 * Checks that Exception2's message joins the text for its error code with the long description
 * and, in parentheses, the short description; the String array arguments do not appear in it.
 */
package rootpackage.application.business.logic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Exception2Test {

    @Test
    public void messageCarriesLongAndShortDescription() {
        Exception2 e = new Exception2("ERR_MissingReferenceException", new String[] {"ClassA", "id343", "refClassB"},
                "Long description", "Short description is trivial");
        assertEquals("A reference is missing: Long description (Short description is trivial)", e.getMessage());
    }
}
