package com.renbetia.apps.horoskop2;

//Klasse für die globalen Variablen
public class Website {

	/**
	 * Static, so all activities share these values. Each string stays "nichts" until assigned.
	 */
	public static String wSeite="nichts";//Variable für die Website
	public static String sternZeichen="nichts";//Variable für das Sternzeichen
	public static String sternTag="nichts";//Variable für den Tag
	public static String sternMonat="nichts";//Variable für den Monat
    public static int zeichenSymbol=0;//Zahl des Sternzeichens
   

	
	/*Public Constructor*/
	public Website(){
		
	}
}
