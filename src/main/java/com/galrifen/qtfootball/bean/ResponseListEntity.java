/*
 * Pairs a list of items with an expiry instant in epoch milliseconds; setExpiredByDay stamps it
 * from the current clock and isExpired compares the clock against it.
 */
package com.galrifen.qtfootball.bean;

import java.util.List;

//1. 返回列表对象（ResponseListEntity），可带缓存失效时间
public class ResponseListEntity<T> {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    //1.1 列表数据对象集
    private List<T> list;

    //1.2 缓存失效时间（毫秒），未设置时为0，即已失效
    private long expiredTime;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * 从现在起day天后失效
     */
    public void setExpiredByDay(int day) {
        // day * DAY_MILLIS is computed as a long, since 30 days is 2,592,000,000 ms, which is past
        // the int limit.
        this.expiredTime = System.currentTimeMillis() + day * DAY_MILLIS;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expiredTime;
    }
}
