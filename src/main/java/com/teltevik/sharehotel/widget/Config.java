/*
 * Holds two server address prefixes, one for the app's service calls and one for image paths.
 */
package com.teltevik.sharehotel.widget;

/**
 * 配置信息
 */
public class Config {
	/**
	 * URL前缀，用于访问服务端接口
	 */
	public static final String  BASE_URL ="https://www.hotel-server.example/ShareHotel/appEntrance/";
	public static final String IMAGE_BASE_URL="https://www.hotel-server.example/ShareHotel/";

}
