// Stand-in of Better Combat's WeaponAttributes, read from its JSON format; a value left out is 0 or null.
package net.bettercombat.api;

import com.google.gson.annotations.SerializedName;

public record WeaponAttributes(@SerializedName("attack_range") double attackRange, String category, Attack[] attacks) {

    public record Attack(String animation) {
    }
}
