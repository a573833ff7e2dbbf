/*
 * Groups a theme's IDs and title with a list of NewsThemeListModel entries, and its fields are
 * public as well as reachable through the accessors.
 */
package com.evnedor.reporter.model;

import java.util.ArrayList;

public class NewsThemeAndUserMTM {
	
	public String ThemeID;
	public String ID;
	public String ThemeTitle;
	public ArrayList<NewsThemeListModel> ThemeContent;
	
	public NewsThemeAndUserMTM() {
	}
	
	public String getThemeID() {
		return ThemeID;
	}

	public void setThemeID(String themeID) {
		ThemeID = themeID;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getThemeTitle() {
		return ThemeTitle;
	}

	public void setThemeTitle(String themeTitle) {
		ThemeTitle = themeTitle;
	}

	public ArrayList<NewsThemeListModel> getThemeContent() {
		return ThemeContent;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through this object.
	 */
	public void setThemeContent(ArrayList<NewsThemeListModel> themeContent) {
		ThemeContent = themeContent;
	}

}
