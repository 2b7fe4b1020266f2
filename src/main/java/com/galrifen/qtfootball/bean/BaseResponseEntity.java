package com.galrifen.qtfootball.bean;

/**
 * 无数据内容的返回对象（如退出登录的返回）
 */
public class BaseResponseEntity {
}
