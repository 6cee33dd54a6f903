/*
 * Checks the pure decision helpers with fixed boolean inputs, one row per case, so the effect of
 * each argument shows by comparing rows.
 */
package com.cytara;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FistDecisionTest {

    @Test
    void fistGoesToAnEmptyHandOrAnIncludedItemThatIsNoWeapon() {
        assertFalse(FistDecision.shouldSubstituteFist(false, false, true, true, false));
        assertFalse(FistDecision.shouldSubstituteFist(true, true, false, true, false));
        assertTrue(FistDecision.shouldSubstituteFist(true, false, true, false, true));
        // Only the last argument differs from the next row, and when it is true it rules the fist
        // out.
        assertFalse(FistDecision.shouldSubstituteFist(true, false, false, true, true));
        assertTrue(FistDecision.shouldSubstituteFist(true, false, false, true, false));
        // When the third and fourth arguments are both false, no fist is given.
        assertFalse(FistDecision.shouldSubstituteFist(true, false, false, false, false));
    }

    @Test
    void dualWieldingIsCorrectedOnlyWhenEnabled() {
        assertTrue(FistDecision.suppressDualWield(true, true, false));
        assertFalse(FistDecision.suppressDualWield(true, true, true));
        // A false first argument, as when the feature is disabled, gives false here and in the
        // last row.
        assertFalse(FistDecision.suppressDualWield(false, true, false));
        assertTrue(FistDecision.forceDualWield(true, true, true));
        assertFalse(FistDecision.forceDualWield(true, false, true));
        assertFalse(FistDecision.forceDualWield(false, true, true));
    }
}
