// Stand-in of Better Combat's AttributesContainer: one weapon_attributes file, over the parent preset it names.
package net.bettercombat.api;

public record AttributesContainer(String parent, WeaponAttributes attributes) {
}
