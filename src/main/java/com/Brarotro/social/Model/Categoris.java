/*
 * Plain data holder for a category's id and its two display names, as returned by the categories
 * endpoint.
 */
package com.Brarotro.social.Model;

public class Categoris {
    public String CategoryId;
    public String CategoryName;
    public String CategoryEName;
}
