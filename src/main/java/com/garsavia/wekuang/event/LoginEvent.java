/*
 * Event holding a single login flag, set by its constructor and read through isLogin.
 */
package com.garsavia.wekuang.event;

public class LoginEvent {

    boolean loginStatus=false;
    public LoginEvent(boolean isLogin){
        loginStatus=isLogin;
    }

    public boolean isLogin(){
        return loginStatus;
    }
}
