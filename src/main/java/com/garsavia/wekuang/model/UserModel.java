/*
 * Serializable profile of a user: numeric ids, avatar and picture, nickname, phone, email, token
 * and the mine, group and user-type values. Every field has a plain getter and setter with no
 * checks or conversion, so an unset field reads 0 or null.
 */
package com.garsavia.wekuang.model;

import java.io.Serializable;

public class UserModel implements Serializable {


  int id;
  String avatar;

  String nickname;
  String picture;
  String phone;

  /**
   * Kept only in this object; setToken and getToken store and return it unchanged.
   */
  private String token;
  /**
   * mineId, groupId and userType stay 0 until set; string fields stay null.
   */
  private int mineId;
  private int groupId;
  private String email;
  private int userType;


  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  /**
   * The avatar thumbnail url.
   */
  public String getAvatarUrl() {
    return avatar;
  }

  public String getPicture() {
    return picture;
  }

  public void setPicture(String picture) {
    this.picture = picture;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setToken(String token) {
    this.token = token;
  }


  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getToken() {
    return token;
  }

  public void setMineId(int mineId) {
    this.mineId = mineId;
  }

  public int getMineId() {
    return mineId;
  }

  public void setGroupId(int groupId) {
    this.groupId = groupId;
  }

  public int getGroupId() {
    return groupId;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getEmail() {
    return email;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }

  public int getUserType() {
    return userType;
  }
}
