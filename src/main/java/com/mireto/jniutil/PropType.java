package com.mireto.jniutil;

/**
 * Purchasable items, indexed by ordinal; LOCKGAME_1, ordinal 17, is the purchase whose success
 * unlocks the game.
 */
public enum PropType {
	PROTECT_PROP, RUSH_3000_PROP, MUST_KILL_PROP, REVIVE_PROP, ADD_LEVEL_1, ADD_LEVEL_2, ADD_LEVEL_3, ADD_LEVEL_ALL_1, COIN_1, COIN_2, COIN_3, LEVEL_1, LEVEL_2, SKILL_UP, PROP_UP, BIG_GIFT, LOCKGAME_0, LOCKGAME_1;
}
