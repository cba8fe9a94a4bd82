package com.garsavia.wekuang.model;

import java.io.Serializable;

/**
 * Serializable, and token is not transient, so it is written out with the rest of the user.
 */
public class UserModel implements Serializable {


  int id;
  String avatar;

  String nickname;
  String name;
  String signature;

  private String token;
  /**
   * level, fans and sex stay 0 until set; string fields stay null.
   */
  private int level;
  private int fans;
  private String region;
  private int sex;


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

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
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

  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public String getToken() {
    return token;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public int getLevel() {
    return level;
  }

  public void setFans(int fans) {
    this.fans = fans;
  }

  public int getFans() {
    return fans;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public String getRegion() {
    return region;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public int getSex() {
    return sex;
  }
}
