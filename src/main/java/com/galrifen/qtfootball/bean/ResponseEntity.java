/*
 * Wraps a single value of any type, read and written as the entity through getEntity and
 * setEntity.
 */
package com.galrifen.qtfootball.bean;

//3. 返回对象（ResponseEntity）
public class ResponseEntity <T>  {

    private T m_t;

    public T getEntity() {
        return m_t;
    }

    public void setEntity(T entity) {
        m_t = entity;
    }

}
