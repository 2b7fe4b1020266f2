package com.galrifen.qtfootball.bean.player;

/**
 * Base of the per-stat player entities. It adds no fields of its own.
 */
public class BasePlayerInfoEntity {
}
