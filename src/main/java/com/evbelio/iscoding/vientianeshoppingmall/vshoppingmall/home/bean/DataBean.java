/*
 * Holds one review: ints anonymous and rank, a nickname, an avatar image, creation time, attribute
 * title, comment text and a list of image strings. EvaluateBean has its own nested review class
 * with these fields plus an answer; the two are separate types.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

import java.util.List;

public class DataBean {
    private int anonymous;
    private String nickname;
    private String nickimg;
    private int rank;
    private String created_at;
    private String attribute_title;
    private String comment;
    private List<String> images;

    public int getAnonymous() {
        return anonymous;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNickimg() {
        return nickimg;
    }

    public int getRank() {
        return rank;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getAttribute_title() {
        return attribute_title;
    }

    public String getComment() {
        return comment;
    }

    public List<String> getImages() {
        return images;
    }
}
