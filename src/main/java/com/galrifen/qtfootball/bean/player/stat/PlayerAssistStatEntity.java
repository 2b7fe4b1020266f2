/*
 * Assist statistics that add only a count of indirect assists to the shared ranking, average and
 * total.
 */
package com.galrifen.qtfootball.bean.player.stat;

public class PlayerAssistStatEntity extends BasePerStatInfoEntity {

	private int total_indirect_assist;

	public int getTotal_indirect_assist() {
		return total_indirect_assist;
	}

	public void setTotal_indirect_assist(int total_indirect_assist) {
		this.total_indirect_assist = total_indirect_assist;
	}

}
