/*
 * Plain data holder for one group entry: its own id, name and link, plus the id and both names of
 * its category, as returned by the item endpoints.
 */
package com.Brarotro.social.Model;

public class Groups {
    public String ItemId;
    public String CategoryId;
    public String CategoryName;
    public String CategoryEName;
    public String ItemName;
    public String ItemLink;
}
