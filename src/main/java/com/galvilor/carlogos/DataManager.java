/*
 * Turns a built-in, tab-separated table of car brands into quiz questions. A static initializer
 * parses the table once, when the class loads, into the shared LIST of items and a per-country
 * brand count. InitCommonConstants fills the shared game constants, rank thresholds, themes and
 * tutorial pages, and buildPowers supplies the purchasable helpers. generateQuestions first tops
 * up every item's name and country answers to four in place, so the shared items change on the
 * first call. It then builds one question per eligible item for the game's internal type, numbers
 * the questions and passes them to the inherited rebuildTheQuestions.
 */
package com.galvilor.carlogos;

import android.content.Context;
import android.util.Log;

import com.bridatia.common.CommonConstants;
import com.bridatia.common.DataManagerParent;
import com.bridatia.common.activities.Activity_Tutorial;
import com.bridatia.common.objects.Game;
import com.bridatia.common.objects.Image;
import com.bridatia.common.objects.Power;
import com.bridatia.common.objects.Question;
import com.bridatia.common.objects.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The brand data is held in static state, so every instance and every call of generateQuestions
 * reads and changes the same item objects.
 */
public class DataManager extends DataManagerParent {
	/**
	 * The first row is the header and sets the column count of 14; every later row is one brand.
	 * year, name_diff and country_diff must hold integers, because the parser converts them with
	 * Integer.valueOf. cant_ask_name is "0" to exclude a brand from most modes and empty
	 * otherwise, and removed_name_from_logo is "1" when a logo with the name removed exists. The
	 * answer_N and country_N columns hold optional extra choices. Trailing tabs may be omitted,
	 * but a row must not have more columns than the header.
	 */
	public static final String DATA="company_name\tcountry\tyear\tcant_ask_name\tremoved_name_from_logo\tname_diff\tcountry_diff\towner\tanswer_2\tanswer_3\tanswer_4\tcountry_2\tcountry_3\tcountry_4\n" +
			"9ff\tGermany\t2001\t\t\t4\t4\t\tApollo\tAlfa Romeo\tAlpina \t\t\t\n" +
			"Abarth \tItaly\t1949\t\t1\t2\t2\tFiat Chrysler Automobiles\tAixam\tAC\t\t\t\t\n" +
			"ABT\tGermany\t1896\t0\t\t0\t3\t\tAudi \t\t\t\t\t\n" +
			"AC\tUnited Kingdom\t1901\t0\t\t0\t3\t\t\t\t\t\t\t\n" +
			"Acura\tJapan\t1986\t\t\t2\t3\tHonda\t\t\t\t\t\t\n" +
			"Aixam\tFrance\t1983\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Alfa Romeo\tItaly\t1910\t\t1\t1\t1\tFiat Chrysler Automobiles\t\t\t\t\t\t\n" +
			"Alpina \tGermany\t1965\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Alpine \tFrance\t1955\t\t1\t3\t4\tRenault\t\t\t\t\t\t\n" +
			"AMG\tGermany\t1967\t\t1\t2\t1\tDaimler AG\t\t\t\t\t\t\n" +
			"Apollo\tGermany\t2004\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Arash\tUnited Kingdom\t1999\t\t1\t3\t4\t\t\t\t\t\t\t\n" +
			"Arcfox\tChina\t2017\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Ariel \tUnited Kingdom\t1870\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Arrinera\tPoland\t2008\t\t\t3\t4\t\t\t\t\t\t\t\n" +
			"Ascari\tUnited Kingdom\t1995\t\t\t3\t4\t\t\t\t\t\t\t\n" +
			"Aston Martin\tUnited Kingdom\t1913\t\t1\t1\t1\t\t\t\t\t\t\t\n" +
			"Audi \tGermany\t1909\t\t\t1\t1\tVolkswagen\t\t\t\t\t\t\n" +
			"Autobacs\tJapan\t1947\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Axon\tUnited Kingdom\t2005\t\t1\t4\t4\t\t\t\t\t\t\t\n" +
			"BAC\tUnited Kingdom\t2009\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"BAIC Motor\tChina\t2010\t\t\t4\t4\tBAIC Group\t\t\t\t\t\t\n" +
			"Baojun\tChina\t2010\t\t\t4\t4\tSAIC Motor\t\t\t\t\t\t\n" +
			"BeiBen\tChina\t1988\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Bentley\tUnited Kingdom\t1919\t\t\t2\t2\tVolkswagen\t\t\t\t\t\t\n" +
			"Bertone\tItaly\t1912\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Bestune\tChina\t2006\t\t\t4\t4\tFAW Group\t\t\t\t\t\t\n" +
			"BharatBenz\tIndia\t2011\t\t1\t4\t4\tDaimler India Commercial Vehicles\t\t\t\t\t\t\n" +
			"Bitter\tGermany\t1971\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"BMW\tGermany\t1916\t\t1\t1\t1\t\t\t\t\t\t\t\n" +
			"BMW M\tGermany\t1972\t\t\t1\t1\tBMW\t\t\t\t\t\t\n" +
			"Borgward\tGermany\t1919\t\t1\t4\t4\t\t\t\t\t\t\t\n" +
			"Brabus\tGermany\t1977\t\t\t2\t2\t\t\t\t\t\t\t\n" +
			"Brilliance\tChina\t1992\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Bristol\tUnited Kingdom\t1945\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Brooke\tUnited Kingdom\t2002\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Bufori\tMalaysia\t1986\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Bugatti\tFrance\t1909\t\t1\t1\t1\tVolkswagen\t\t\t\t\t\t\n" +
			"Buick\tUSA\t1899\t\t\t1\t1\tGeneral Motors\t\t\t\t\t\t\n" +
			"BYD\tChina\t1995\t\t1\t4\t4\t\t\t\t\t\t\t\n" +
			"Byton\tChina\t2016\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Cadillac\tUSA\t1902\t\t\t1\t1\tGeneral Motors\t\t\t\t\t\t\n" +
			"CAMC\tChina\t1999\t\t\t3\t4\t\t\t\t\t\t\t\n" +
			"Canoo\tUSA\t2017\t\t1\t4\t3\t\t\t\t\t\t\t\n" +
			"Caparo\tUnited Kingdom\t2006\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Carlsson\tGermany\t1989\t\t1\t4\t4\t\t\t\t\t\t\t\n" +
			"Caterham\tUnited Kingdom\t1973\t\t1\t2\t2\t\t\t\t\t\t\t\n" +
			"Changan\tChina\t1862\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Changfeng\tChina\t1950\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Chery\tChina\t1997\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Chevrolet\tUSA\t1911\t\t\t1\t1\tGeneral Motors\t\t\t\t\t\t\n" +
			"Chrysler\tUSA\t1925\t\t\t1\t1\tFiat Chrysler Automobiles\t\t\t\t\t\t\n" +
			"Citroen\tFrance\t1919\t\t\t1\t1\tPSA Peugeot Citroen\t\t\t\t\t\t\n" +
			"Corvette\tUSA\t1953\t\t\t1\t1\tGeneral Motors\t\t\t\t\t\t\n" +
			"Dacia\tRomania\t1966\t\t1\t2\t1\tRenault\t\t\t\t\t\t\n" +
			"Daewoo\tSouth Korea\t1982\t\t\t2\t2\tGeneral Motors\t\t\t\t\t\t\n" +
			"DAF\tNetherlands\t1993\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Daihatsu\tJapan\t1907\t\t\t1\t2\tToyota Group\t\t\t\t\t\t\n" +
			"Datsun\tJapan\t1931\t\t1\t3\t3\tNissan\t\t\t\t\t\t\n" +
			"David Brown\tUnited Kingdom\t2013\t\t1\t3\t1\t\t\t\t\t\t\t\n" +
			"Dayun\tChina\t1987\t\t\t3\t2\t\t\t\t\t\t\t\n" +
			"De Tomaso\tItaly\t1959\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Detroit Electric\tUSA\t2008\t\t\t3\t1\t\t\t\t\t\t\t\n" +
			"Devel Sixteen\tUAE\t2013\t0\t\t0\t3\t\t\t\t\t\t\t\n" +
			"DINA\tMexico\t1951\t0\t\t0\t3\t\t\t\t\t\t\t\n" +
			"DMC\tUSA\t1975\t0\t\t0\t2\t\t\t\t\t\t\t\n" +
			"Dodge\tUSA\t1900\t\t\t1\t1\tFiat Chrysler Automobiles\t\t\t\t\t\t\n" +
			"Dodge Viper\tUSA\t1992\t\t\t1\t1\t\t\t\t\t\t\t\n" +
			"Dongfeng\tChina\t1969\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Drako\tUSA\t2013\t\t\t2\t3\t\t\t\t\t\t\t\n" +
			"DS\tFrance\t2009\t\t\t1\t1\tPSA Peugeot Citroen\t\t\t\t\t\t\n" +
			"Eagle\tUSA\t1988\t\t1\t1\t3\tFiat Chrysler Automobiles\t\t\t\t\t\t\n" +
			"EDAG\tGermany\t1969\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Eicher\tIndia\t1948\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Elemental\tUnited Kingdom\t2012\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Elva\tUnited Kingdom\t1955\t\t1\t4\t4\t\t\t\t\t\t\t\n" +
			"Exeed\tChina\t2019\t0\t\t0\t4\tChery Automobile\t\t\t\t\t\t\n" +
			"Faraday\tUSA\t2014\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"FAW\tChina\t1953\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Ferrari\tItaly\t1947\t\t1\t1\t1\t\t\t\t\t\t\t\n" +
			"Fiat\tItaly\t1899\t\t1\t1\t1\tFiat Chrysler Automobiles\t\t\t\t\t\t\n" +
			"Fioravanti\tItaly\t1987\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Fisker\tUSA\t2007\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Force Motors\tIndia\t1958\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Ford\tUSA\t1903\t\t1\t1\t1\t\t\t\t\t\t\t\n" +
			"Foton\tChina\t1996\t\t\t3\t3\tBAIC Group\t\t\t\t\t\t\n" +
			"FSO\tPoland\t1948\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"GAC\tChina\t1997\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Gardner Douglas\tUnited Kingdom\t1990\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"GAZ\tRussia\t1932\t\t1\t2\t2\t\t\t\t\t\t\t\n" +
			"Geely\tChina\t1986\t\t\t2\t2\t\t\t\t\t\t\t\n" +
			"General Motors\tUSA\t1908\t\t1\t1\t1\t\t\t\t\t\t\t\n" +
			"Genesis\tSouth Korea\t2015\t\t1\t2\t2\tHyundai Motor Company\t\t\t\t\t\t\n" +
			"Geometry\tChina\t2019\t\t\t3\t3\tGeely\t\t\t\t\t\t\n" +
			"Gillet\tBelgium\t1992\t\t1\t4\t4\t\t\t\t\t\t\t\n" +
			"Ginetta\tUnited Kingdom\t1958\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"GMC\tUSA\t1911\t0\t\t0\t1\tGeneral Motors\t\t\t\t\t\t\n" +
			"Golden Dragon\tChina\t1992\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Gonow\tChina\t2003\t\t\t4\t4\tGAC Group\t\t\t\t\t\t\n" +
			"Great Wall\tChina\t1984\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"GTA Motor\tSpain\t1994\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Gumpert\tGermany\t2004\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Hafei\tChina\t1980\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Haima\tChina\t1992\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Haval\tChina\t2013\t0\t\t0\t4\tGreat Wall Motors\t\t\t\t\t\t\n" +
			"Hawtai\tChina\t2000\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Hennessey\tUSA\t1991\t0\t\t0\t1\t\t\t\t\t\t\t\n" +
			"Higer\tChina\t1998\t\t\t4\t4\tKing Long\t\t\t\t\t\t\n" +
			"Hindustan Motors\tIndia\t1942\t\t\t3\t2\tPSA Peugeot Citroen\t\t\t\t\t\t\n" +
			"Hino\tJapan\t1942\t\t\t3\t3\tToyota Group\t\t\t\t\t\t\n" +
			"Holden\tAustralia\t1856\t\t\t2\t2\tGeneral Motors\t\t\t\t\t\t\n" +
			"Honda\tJapan\t1948\t\t\t1\t1\t\t\t\t\t\t\t\n" +
			"Hongqi\tChina\t1958\t\t\t4\t4\tFAW Group\t\t\t\t\t\t\n" +
			"Hongyan\tChina\t2003\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Hummer\tUSA\t1992\t0\t\t0\t1\tGeneral Motors\t\t\t\t\t\t\n" +
			"Hyundai\tSouth Korea\t1967\t\t\t1\t1\tHyundai Motor Company\t\t\t\t\t\t\n" +
			"IC Bus\tUSA\t2002\t\t\t3\t3\tNavistar International\t\t\t\t\t\t\n" +
			"Infiniti\tJapan\t1989\t\t\t1\t1\tNissan\t\t\t\t\t\t\n" +
			"International\tUSA\t1902\t\t1\t3\t2\tNavistar International\t\t\t\t\t\t\n" +
			"Irizar\tSpain\t1889\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Isuzu\tJapan\t1934\t\t\t2\t1\t\t\t\t\t\t\t\n" +
			"Iveco\tItaly\t1975\t0\t\t0\t2\tCNH Industrial\t\t\t\t\t\t\n" +
			"JAC Motors\tChina\t1964\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Jaguar\tUnited Kingdom\t1922\t\t\t1\t1\tTata Motors\t\t\t\t\t\t\n" +
			"Jawa\tCzech Republic\t1929\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"JBA Motors\tUnited Kingdom\t1982\t\t1\t4\t4\t\t\t\t\t\t\t\n" +
			"Jeep\tUSA\t1941\t0\t\t0\t1\tFiat Chrysler Automobiles\t\t\t\t\t\t\n" +
			"Jetta\tChina\t2019\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Jiangling JMC\tChina\t1968\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Kamaz\tRussia\t1969\t\t\t2\t2\t\t\t\t\t\t\t\n" +
			"Karlmann King\tUSA\t2017\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Karma\tUSA\t2015\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Keating Supercars\tUnited Kingdom\t2006\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Kenworth\tUSA\t1912\t\t1\t3\t3\tPaccar\t\t\t\t\t\t\n" +
			"Khodro\tIran\t1962\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Kia\tSouth Korea\t1944\t0\t\t0\t1\tHyundai Motor Company\t\t\t\t\t\t\n" +
			"King Long\tChina\t1988\t\t\t3\t3\tFujian Motors Group\t\t\t\t\t\t\n" +
			"Koenigsegg\tSweden\t1994\t\t\t1\t2\t\t\t\t\t\t\t\n" +
			"KTM\tAustria\t1934\t0\t\t0\t2\t\t\t\t\t\t\t\n" +
			"Lada\tRussia\t1966\t\t\t1\t1\tAvtoVAZ\t\t\t\t\t\t\n" +
			"Lagonda\tUnited Kingdom\t1906\t\t\t2\t2\tAston Martin\t\t\t\t\t\t\n" +
			"Lamborghini\tItaly\t1963\t\t1\t1\t1\tVolkswagen Group\t\t\t\t\t\t\n" +
			"Lancia\tItaly\t1906\t\t1\t1\t1\tFiat Chrysler Automobiles\t\t\t\t\t\t\n" +
			"Land Rover\tUnited Kingdom\t1948\t\t1\t1\t1\tTata Motors\t\t\t\t\t\t\n" +
			"Laraki\tMorocco\t1999\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Lexus\tJapan\t1983\t\t\t1\t1\tToyota Group\t\t\t\t\t\t\n" +
			"Li Auto\tChina\t2015\t0\t\t0\t3\t\t\t\t\t\t\t\n" +
			"Ligier\tFrance\t1968\t\t1\t3\t1\t\t\t\t\t\t\t\n" +
			"Lincoln\tUSA\t1917\t\t\t1\t1\tFord\t\t\t\t\t\t\n" +
			"Lister\tUnited Kingdom\t1954\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"London EV Company\tUnited Kingdom\t2013\t\t\t3\t3\tGeely\t\t\t\t\t\t\n" +
			"Lordstown\tUSA\t2018\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Lotus\tUnited Kingdom\t1952\t\t1\t1\t1\tGeely\t\t\t\t\t\t\n" +
			"Lucid\tUSA\t2007\t0\t\t0\t2\t\t\t\t\t\t\t\n" +
			"Lynk & Co\tSweden\t2016\t\t\t3\t3\tGeely\t\t\t\t\t\t\n" +
			"Mack Trucks\tUSA\t1900\t\t\t2\t2\t\t\t\t\t\t\t\n" +
			"Mahindra\tIndia\t1945\t\t\t3\t3\tMahindra Group\t\t\t\t\t\t\n" +
			"MAN\tGermany\t1758\t\t\t2\t2\tVolkswagen Group\t\t\t\t\t\t\n" +
			"Mansory\tGermany\t1989\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Marlin\tUnited Kingdom\t1979\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Maserati\tItaly\t1914\t\t1\t1\t1\tFiat Chrysler Automobiles\t\t\t\t\t\t\n" +
			"Mastretta\tMexico\t1987\t\t1\t3\t2\t\t\t\t\t\t\t\n" +
			"Maxus\tChina\t2011\t\t\t3\t3\tSAIC Motor\t\t\t\t\t\t\n" +
			"Maybach\tGermany\t1909\t\t\t1\t1\tDaimler AG\t\t\t\t\t\t\n" +
			"MAZ\tBelarus\t1944\t0\t\t0\t2\t\t\t\t\t\t\t\n" +
			"Mazda\tJapan\t1920\t\t\t1\t1\t\t\t\t\t\t\t\n" +
			"Mazzanti\tItaly\t2002\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"McLaren\tUnited Kingdom\t1963\t\t1\t2\t1\t\t\t\t\t\t\t\n" +
			"Melkus\tGermany\t1959\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Mercedes Benz\tGermany\t1926\t\t\t1\t1\tDaimler AG\t\t\t\t\t\t\n" +
			"Mercury\tUSA\t1937\t\t\t2\t2\tFord\t\t\t\t\t\t\n" +
			"MG\tUnited Kingdom\t1924\t\t1\t1\t1\tSAIC Motor\t\t\t\t\t\t\n" +
			"Mills\tUnited Kingdom\t2003\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Mini\tUnited Kingdom\t1959\t\t1\t1\t1\tBMW\t\t\t\t\t\t\n" +
			"Mitsubishi\tJapan\t1970\t\t\t1\t1\t\t\t\t\t\t\t\n" +
			"Mitsuoka\tJapan\t1968\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"MK\tUnited Kingdom\t2000\t0\t\t0\t3\t\t\t\t\t\t\t\n" +
			"Morgan\tUnited Kingdom\t1910\t\t1\t2\t2\t\t\t\t\t\t\t\n" +
			"Mustang\tUSA\t1964\t\t\t1\t1\tFord\t\t\t\t\t\t\n" +
			"Navistar\tUSA\t1902\t0\t\t0\t3\t\t\t\t\t\t\t\n" +
			"NEVS\tSweden\t2012\t0\t\t0\t3\t\t\t\t\t\t\t\n" +
			"Nikola\tUSA\t2014\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"NIO\tChina\t2014\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Nissan\tJapan\t1933\t\t1\t1\t1\t\t\t\t\t\t\t\n" +
			"Noble\tUnited Kingdom\t1999\t\t1\t2\t2\t\t\t\t\t\t\t\n" +
			"Oldsmobile\tUSA\t1897\t\t\t2\t1\tGeneral Motors\t\t\t\t\t\t\n" +
			"Opel\tGermany\t1862\t\t\t1\t1\tGeneral Motors\t\t\t\t\t\t\n" +
			"Pagani\tItaly\t1992\t\t1\t1\t1\t\t\t\t\t\t\t\n" +
			"Panoz\tUSA\t1989\t\t1\t2\t2\t\t\t\t\t\t\t\n" +
			"Perodua\tMalaysia\t1993\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Peterbilt\tUSA\t1939\t0\t\t0\t3\tPaccar\t\t\t\t\t\t\n" +
			"Peugeot\tFrance\t1896\t\t\t1\t1\tPSA Peugeot Citroen\t\t\t\t\t\t\n" +
			"PGO\tFrance\t1985\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Polestar\tSweden\t1996\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Pontiac\tUSA\t1926\t\t\t1\t1\tGeneral Motors\t\t\t\t\t\t\n" +
			"Porsche\tGermany\t1931\t\t1\t1\t1\tVolkswagen Group\t\t\t\t\t\t\n" +
			"Praga\tCzech Republic\t1907\t\t1\t3\t2\t\t\t\t\t\t\t\n" +
			"Premier\tIndia\t1944\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Proton\tMalaysia\t1983\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Qoros\tChina\t2007\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Radical\tUnited Kingdom\t1997\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Ram\tUSA\t2010\t\t\t1\t1\tFiat Chrysler Automobiles\t\t\t\t\t\t\n" +
			"Ranz\tChina\t2013\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Renault\tFrance\t1899\t\t\t1\t1\t\t\t\t\t\t\t\n" +
			"Rezvani\tUSA\t2014\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Rimac\tCroatia\t2009\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Rinspeed\tSwitzerland\t1979\t0\t\t0\t3\t\t\t\t\t\t\t\n" +
			"Rivian\tUSA\t2009\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Roewe\tChina\t2006\t\t\t2\t2\tSAIC Motor\t\t\t\t\t\t\n" +
			"Rolls Royce\tUnited Kingdom\t1906\t\t1\t1\t1\tBMW\t\t\t\t\t\t\n" +
			"Ronart\tUnited Kingdom\t1984\t0\t\t0\t3\t\t\t\t\t\t\t\n" +
			"Rossion\tUSA\t2006\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Rover\tUnited Kingdom\t1878\t\t1\t1\t1\t\t\t\t\t\t\t\n" +
			"RUF\tGermany\t1939\t0\t\t0\t2\t\t\t\t\t\t\t\n" +
			"Saab\tSweden\t1937\t\t1\t1\t1\t\t\t\t\t\t\t\n" +
			"SAIC\tChina\t1955\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Saipa\tIran\t1965\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Saleen\tUSA\t1984\t\t\t1\t2\t\t\t\t\t\t\t\n" +
			"Samsung\tSouth Korea\t1994\t\t\t3\t2\t\t\t\t\t\t\t\n" +
			"Saturn\tUSA\t1985\t\t\t1\t2\tGeneral Motors\t\t\t\t\t\t\n" +
			"Scania\tSweden\t1891\t\t\t1\t1\tVolkswagen Group\t\t\t\t\t\t\n" +
			"Scion\tUSA\t2003\t\t1\t1\t1\tToyota Group\t\t\t\t\t\t\n" +
			"Seat\tSpain\t1950\t\t\t1\t1\tVolkswagen Group\t\t\t\t\t\t\n" +
			"Setra\tGermany\t1951\t\t1\t3\t3\tDaimler AG\t\t\t\t\t\t\n" +
			"Shacman\tChina\t1968\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Singulato\tChina\t2014\t\t\t4\t4\t\t\t\t\t\t\t\n" +
			"Sinotruk\tChina\t1935\t\t1\t4\t4\t\t\t\t\t\t\t\n" +
			"Sisu\tFinland\t1931\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Skoda\tCzech Republic\t1895\t\t\t1\t1\tVolkswagen Group\t\t\t\t\t\t\n" +
			"Smart\tGermany\t1994\t\t\t1\t1\tDaimler AG\t\t\t\t\t\t\n" +
			"Soueast\tChina\t1995\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Spirra\tSouth Korea\t2007\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Spyker\tNetherlands\t1898\t\t\t3\t2\t\t\t\t\t\t\t\n" +
			"SsangYong\tSouth Korea\t1954\t\t\t2\t2\tMahindra Group\t\t\t\t\t\t\n" +
			"SSC\tUSA\t1998\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Subaru\tJapan\t1953\t\t\t1\t1\t\t\t\t\t\t\t\n" +
			"Suzuki\tJapan\t1909\t\t\t1\t1\t\t\t\t\t\t\t\n" +
			"Tata\tIndia\t1945\t\t\t1\t1\t\t\t\t\t\t\t\n" +
			"Tatra\tCzech Republic\t1850\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Tauro\tSpain\t2010\t\t1\t3\t2\t\t\t\t\t\t\t\n" +
			"TechArt\tGermany\t1987\t0\t\t0\t3\t\t\t\t\t\t\t\n" +
			"Tesla\tUSA\t2003\t\t\t1\t1\t\t\t\t\t\t\t\n" +
			"Toyota\tJapan\t1937\t\t\t1\t1\t\t\t\t\t\t\t\n" +
			"Toyota Alphard\tJapan\t2002\t\t\t3\t3\tToyota Group\t\t\t\t\t\t\n" +
			"Toyota Century\tJapan\t1967\t\t\t3\t3\tToyota Group\t\t\t\t\t\t\n" +
			"Toyota Crown\tJapan\t1955\t\t\t3\t3\tToyota Group\t\t\t\t\t\t\n" +
			"Tramontana\tSpain\t2007\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Trion\tUSA\t2012\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Troller\tBrazil\t1995\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"TVR\tUnited Kingdom\t1947\t0\t\t0\t3\t\t\t\t\t\t\t\n" +
			"UAZ\tRussia\t1941\t\t1\t3\t2\t\t\t\t\t\t\t\n" +
			"UD Trucks\tJapan\t1935\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Ultima Sports\tUnited Kingdom\t1992\t\t1\t3\t4\t\t\t\t\t\t\t\n" +
			"Vandenbrink\tNetherlands\t2006\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Vauxhall\tUnited Kingdom\t1857\t\t\t2\t2\tGeneral Motors\t\t\t\t\t\t\n" +
			"Vector\tUSA\t1971\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Vencer\tNetherlands\t2010\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Venturi\tFrance\t1984\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Venucia\tChina\t2010\t\t\t3\t4\tDongfeng Motor Co., Ltd.\t\t\t\t\t\t\n" +
			"VinFast\tVietnam\t2017\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Volkswagen\tGermany\t1937\t\t\t1\t1\tVolkswagen Group\t\t\t\t\t\t\n" +
			"Volvo\tSweden\t1927\t\t1\t1\t1\tGeely\t\t\t\t\t\t\n" +
			"W Motors\tUAE\t2012\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Weltmeister\tChina\t2015\t\t\t3\t4\t\t\t\t\t\t\t\n" +
			"Western Star\tUSA\t1967\t\t\t3\t3\tDaimler Trucks North America\t\t\t\t\t\t\n" +
			"Westfield\tUnited Kingdom\t1982\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"WEY\tChina\t2016\t\t\t3\t4\tGreat Wall Motors\t\t\t\t\t\t\n" +
			"Wiesmann\tGermany\t1988\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Workhorse\tUSA\t1998\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Wuling\tChina\t2002\t\t\t3\t4\t\t\t\t\t\t\t\n" +
			"Xpeng\tChina\t2014\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Yulon\tTaiwan\t1953\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Yutong\tChina\t1963\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Zarooq\tUAE\t2014\t\t\t3\t4\t\t\t\t\t\t\t\n" +
			"Zastava\tSerbia\t2000\t\t\t3\t4\t\t\t\t\t\t\t\n" +
			"ZAZ\tUkraine\t1923\t\t\t3\t4\t\t\t\t\t\t\t\n" +
			"Zenos\tUnited Kingdom\t2012\t\t\t3\t4\t\t\t\t\t\t\t\n" +
			"Zenvo\tDenmark\t2009\t\t1\t3\t3\t\t\t\t\t\t\t\n" +
			"Zhongtong\tChina\t1958\t\t\t3\t3\t\t\t\t\t\t\t\n" +
			"Zinoro\tChina\t2013\t\t\t3\t4\t\t\t\t\t\t\t\n" +
			"Zotye\tChina\t2003\t\t\t3\t4\t\t\t\t\t\t\t\n";


	//###################################### DEFINE ######################################
	public static ArrayList<Item> LIST=new ArrayList<>();
	/**
	 * Maps each primary country to the number of brands listed under it, for example one entry per
	 * Chinese brand added to China's count. Only column 1 is counted, never country_2 to
	 * country_4.
	 */
	public static HashMap<String, Integer> ALL_COUNTRIES=new HashMap<>();

	static{
		// Stays null until the first line is read, so it doubles as the flag that marks the header
		// row.
		String[] headerColumns=null;

		// Splitting on an optional carriage return lets the table use either line ending. Java's
		// split drops trailing empty strings, so the final newline adds no empty row. A blank line
		// inside the table would, however, reach Integer.valueOf("") and throw.
		for(String line : DATA.split("\\r?\\n")){
			// Only the first line is treated as the header; its column count fixes the width of
			// every padded row.
			if(headerColumns==null){
				headerColumns=line.split("\t");
				continue;
			}

			//Split the line
			String[] split=line.replaceAll("\u00A0","").replaceAll("\u00A0"," ").split("\t");
			// The item's setters are chained and the result is added to LIST only after all fields
			// are parsed.
			Item item=new Item();

			//Pad missing columns
			String[] arrStrings=new String[headerColumns.length];
			// Copies the fields that split produced; a row with more fields than the header would
			// overrun arrStrings.
			for(int i=0;i<split.length;i++){
				arrStrings[i]=split[i];
			}
			// split drops trailing empty fields, so "AC\tUnited
			// Kingdom\t1901\t0\t\t0\t3\t\t\t\t\t\t\t" yields only 7 fields. Indexes 7 to 13 are
			// filled with "", so the fixed-index reads below never go out of bounds and the empty
			// checks work.
			for(int i=split.length;i<arrStrings.length;i++){
				arrStrings[i]="";
			}



			//Basic
			String name=arrStrings[0];
			String country=arrStrings[1];
			String year=arrStrings[2];
			// Only the exact value "0" marks a brand that may not be asked; an empty cell counts
			// as allowed.
			String canAskName=arrStrings[3];
			// Only the exact value "1" marks a brand that has a logo with the name removed.
			String haveClean=arrStrings[4];
			String nameDiff=arrStrings[5];
			String countryDiff=arrStrings[6];
			String owner=arrStrings[7];


			// Optional hand-picked wrong names; empty cells are skipped, and generateQuestions
			// later fills the gaps with random brands.
			String nameA2=arrStrings[8];
			String nameA3=arrStrings[9];
			String nameA4=arrStrings[10];

			//Additional countries
			String countryA2=arrStrings[11];
			// Optional extra wrong countries, treated like the extra names above.
			String countryA3=arrStrings[12];
			String countryA4=arrStrings[13];

			// The correct name is always added first, so index 0 of the answer list is the right
			// answer in every mode that uses it.
			ArrayList<String> lastNameAnswers=new ArrayList<>();
			lastNameAnswers.add(name);
			if(!nameA2.equals("")){
				lastNameAnswers.add(nameA2);
			}
			if(!nameA3.equals("")){
				lastNameAnswers.add(nameA3);
			}
			if(!nameA4.equals("")){
				lastNameAnswers.add(nameA4);
			}

			// As with names, the true country sits at index 0, and the other country entries are
			// wrong choices.
			ArrayList<String> lastCountryAnswers=new ArrayList<>();
			lastCountryAnswers.add(country);
			if(!countryA2.equals("")){
				lastCountryAnswers.add(countryA2);
			}
			if(!countryA3.equals("")){
				lastCountryAnswers.add(countryA3);
			}
			if(!countryA4.equals("")){
				lastCountryAnswers.add(countryA4);
			}


			//Collect countries
			ALL_COUNTRIES.put(country, ALL_COUNTRIES.get(country)==null ? 1 : (ALL_COUNTRIES.get(country)+1));

			//Fill
			int intNameDiff=Math.max(Integer.valueOf(nameDiff),1);
			// The image file name is built from the name: lowercase in Locale.US, trimmed, spaces
			// turned into underscores and "&" turned into "n". For example, "Abarth " gives
			// img_abarth.jpg and "Lynk & Co" gives img_lynk_n_co.jpg. The name difficulty is
			// raised to at least 1, so a row with name_diff 0, such as ABT, gets difficulty 1. The
			// country difficulty is stored as written.
			LIST.add(item
					.setName(name)
					.setImage("img_"+name.toLowerCase(Locale.US).trim().replaceAll(" ","_").replaceAll("&","n")+".jpg")
					.setCountry(country)
					.setCanAskName(!canAskName.equals("0"))
					.setHaveClean(haveClean.equals("1"))
					.setYear(Integer.valueOf(year))
					.setNameDiff(intNameDiff)
					.setCountryDiff(Integer.valueOf(countryDiff))
					.setNameAnswers(lastNameAnswers)
					.setCountryAnswers(lastCountryAnswers)
			);

		}

	}




	//###################################### DATA BUILD ######################################
	
	@Override
	public void InitCommonConstants(){
        // These assignments write shared static fields that other screens read. The coin values
        // must be set before the tutorial text below, because that text includes them when it is
        // built.
        CommonConstants.NEW_VERSION_INFO        ="\n# Bug Fixes" +
                "\n# Design Improvements" ;

        // Images are flagged as local; the asset paths used in generateQuestions are relative
        // folder paths such as logos/regular/.
        CommonConstants.SHOW_IMAGE_CREDITS          =false;
        CommonConstants.LOCAL_IMAGES                =true;
        CommonConstants.BASE_LIVES_PER_GAME         =3;
        CommonConstants.COINS_FOR_PERFECT_GAME      =15;
        CommonConstants.COINS_FOR_FULL_GAME         =5;
        CommonConstants.RES_LIFE                    =R.drawable.ic_life;

        // There are four difficulty levels, matching the clamped range of the name_diff and
        // country_diff columns (1 to 4). Each level scores 1 point.
        CommonConstants.DIFF_SCORES                 =new int[]{1,1,1,1};
        CommonConstants.DIFF_NAMES                  =new String[]{"Easy","Medium","Hard","Extreme"};

        // Eighteen rank titles, one for each entry of SCORE_RANKS and each theme row below.
        CommonConstants.LEVEL_TITLES                =new String[]{"Micro","Mini","Hatchback","Sedan","CUV",
                "Mini Van","Micro Bus","Pick Up","Van","Sportive","SUV","Jeep",
                "Coupe","Muscle Car","Cabriolet","Super Car",
                "Hyper Car","Formula"};


        //Build the level required scores
        CommonConstants.SCORE_RANKS                 =new int[18];
        // Each rank threshold rises by 20 more points than the previous one: 100, 220, 360, 520,
        // and so on. In general, rank i needs 100 + 120·i + 10·i·(i−1) points, so the last rank (i
        // = 17) needs 4860.
        int breakScore=100,increaseScore=120;
        // The loop fills the 18 slots in order; the step is added to breakScore before the step
        // itself grows, which produces the widening gaps.
        for(int i=0;i< CommonConstants.SCORE_RANKS.length;i++){
            CommonConstants.SCORE_RANKS[i]=breakScore;
            breakScore+=increaseScore;
            increaseScore+=20;
        }
        // Writes each index, its one-based rank number and its threshold to the debug log only.
        for(int i=0;i< CommonConstants.SCORE_RANKS.length;i++){
            Log.d("ptttSC",i+". "+(i+1)+": "+ CommonConstants.SCORE_RANKS[i]);
        }



        // Each theme row holds an id, a background file, a footer image and a colour string,
        // either white or black; the row ids run from 1 to 18.
        User.THEMES=new String[][]{
                {"1","back_1.jpg","img_footer_1.png","#FFFFFF"},
                {"2","back_2.jpg","img_footer_2.png","#000000"},
                {"3","back_3.jpg","img_footer_3.png","#000000"},
                {"4","back_4.jpg","img_footer_4.png","#FFFFFF"},
                {"5","back_5.jpg","img_footer_5.png","#FFFFFF"},
                {"6","back_6.jpg","img_footer_6.png","#000000"},
                {"7","back_7.jpg","img_footer_7.png","#FFFFFF"},
                {"8","back_8.jpg","img_footer_8.png","#FFFFFF"},
                {"9","back_9.jpg","img_footer_9.png","#000000"},
                {"10","back_10.jpg","img_footer_10.png","#FFFFFF"},
                {"11","back_11.jpg","img_footer_11.png","#FFFFFF"},
                {"12","back_12.jpg","img_footer_12.png","#FFFFFF"},
                {"13","back_13.jpg","img_footer_13.png","#000000"},
                {"14","back_14.jpg","img_footer_14.png","#FFFFFF"},
                {"15","back_15.jpg","img_footer_15.png","#FFFFFF"},
                {"16","back_16.jpg","img_footer_16.png","#FFFFFF"},
                {"17","back_17.jpg","img_footer_17.png","#FFFFFF"},
                {"18","back_18.jpg","img_footer_18.png","#FFFFFF"},
        };


        // Setup the tutorial pages
        CommonConstants.TUTORIAL_ITEMS.add(new Activity_Tutorial.Item("Welcome","Get to know the most effective, designed and most convenient Cars Logos Quiz app in the store","img_tutorial_a","#FFF3DD9A",false));
        // The pages are appended in display order. The last page (lottie_car) is the only one
        // whose final flag is true.
        CommonConstants.TUTORIAL_ITEMS.add(new Activity_Tutorial.Item("Game Rules","In this game you have to find out the company whose logo appears in the image","img_tutorial_b","#FFF39AA7",false));
        // The text describes four modes, but generateQuestions recognises more internal types than
        // that.
        CommonConstants.TUTORIAL_ITEMS.add(new Activity_Tutorial.Item("4 Modes","1. An image and four possible answers will appear, You need to click on one of them.\n2. The image will be revealed slowly.\n3. Click on the country of origin of the company.\n4. Click on the year of establishment of the company.","img_tutorial_e","#FF9ACCF3",false));
        CommonConstants.TUTORIAL_ITEMS.add(new Activity_Tutorial.Item("'Image Reveal' mode","Answer as quickly as possible to get more stars","img_tutorial_c","#FF9ACCF3",false));
        // The coin amounts are joined into the text when this line runs, so later changes to the
        // constants do not update the page.
        CommonConstants.TUTORIAL_ITEMS.add(new Activity_Tutorial.Item("Get Free Coins!","Have you finished an entire game and you have lives left?\nYou will receive "+ CommonConstants.COINS_FOR_FULL_GAME+" coins\nDid you not make a mistake even once?\nYou will receive "+CommonConstants.COINS_FOR_PERFECT_GAME+" coins!","img_tutorial_f","#FF9ACCF3",false));
        CommonConstants.TUTORIAL_ITEMS.add(new Activity_Tutorial.Item("Advance the ladder of ranks","Progress allows you to play with new game modes and design upgrades","img_tutorial_d2","#FF9ACCF3",false));
        CommonConstants.TUTORIAL_ITEMS.add(new Activity_Tutorial.Item("Enjoy!","Start playing","lottie_car","#FF9ACCF3",true));



	}
	/**
	 * Returns a new list of five powers on each call. The id strings are the keys other code
	 * matches on, so renaming an id changes which effect is applied.
	 */
	@Override
    public ArrayList<Power> buildPowers(){
        // The list is built fresh on every call, so callers may modify it without affecting later
        // calls.
        ArrayList<Power> list=new ArrayList<>();

        list.add(new Power().setId("EXTRA_HALFS").setName("Mechanic").setDescription("Start with 3 free half bonus").setImage("img_staff_5.png"));
        list.add(new Power().setId("EXTRA_HINTS").setName("Communicator").setDescription("Start with 10 free hints").setImage("img_staff_3.png"));
        list.add(new Power().setId("EXTRA_LIFE").setName("Pit Stop Specialist").setDescription("Start with extra life").setImage("img_staff_2.png"));
        // The description text promises a 1.5× XP gain; the multiplier itself is not applied in
        // this method.
        list.add(new Power().setId("XP_1_5").setName("Race Manager").setDescription("Earn extra XP\n( x1.5 XP )").setImage("img_staff_1.png"));
        list.add(new Power().setId("EXTRA_CHARS").setName("Refueler").setDescription("Start with 10 extra char bonus").setImage("img_staff_4.png"));
        return list;
    }
	/**
	 * Builds the question list for one game. game may be null, in which case every item goes
	 * through the final default branch. The first call also changes the static items' answer lists
	 * permanently.
	 */
	@Override
    public ArrayList<Question> generateQuestions(Context context, Game game, Map<String, Image> images) {
        //Question
        ArrayList<Question> list=new ArrayList<>();

        //Build country array by number of appearances
        ArrayList<String> _countries=new ArrayList<>();
        // Each country is added once per brand, for example once per Chinese brand listed. Random
        // picks from _countries therefore favour countries with many brands, so wrong country
        // choices lean toward common ones.
        for(Map.Entry<String, Integer> e : ALL_COUNTRIES.entrySet()){
            for(int i=0;i<e.getValue();i++) {
                _countries.add(e.getKey());
            }
        }
        // The set of distinct countries is only logged, for debugging; the question building uses
        // nothing from it.
        HashSet<String> set=new HashSet<>();
        for(String country:_countries){
            set.add(country);
        }
        for(String c:set){
            Log.d("ptttCNTRS",c);
        }

        // The start time is used only for the three timing log lines.
        long before=System.currentTimeMillis();

        ThreadLocalRandom r=ThreadLocalRandom.current();

        r.nextInt(0,4);

        //Fill the missing name answers with random other brands
        for(Item item:LIST){
            while (item.getNameAnswers().size() < 4) {
                // The inner loop redraws while the picked name is already present, including the
                // item's own name. This ends only because LIST holds more than four distinct
                // names.
                int tmpIndex = r.nextInt(0, LIST.size());
                while (arrContains(item.getNameAnswers(), LIST.get(tmpIndex).getName())) {
                    tmpIndex = r.nextInt(0, LIST.size());
                }
                item.getNameAnswers().add(LIST.get(tmpIndex).getName());
            }
        }



        // The same top-up for countries, drawn from the weighted list. The redraw loop needs at
        // least four distinct countries in ALL_COUNTRIES to finish.
        for(Item item:LIST){
            while (item.getCountryAnswers().size()<4) {
                int tmpIndex=r.nextInt(0, _countries.size());
                while(arrContains(item.getCountryAnswers(),_countries.get(tmpIndex))){
                    tmpIndex=r.nextInt(0, _countries.size());
                }
                item.getCountryAnswers().add(_countries.get(tmpIndex));
            }
        }


        // Collects the names of brands that have a name-removed logo, so that LABEL_TO_LOGO can
        // pick the right folder for every answer image, not just for the asked brand.
        HashSet<String> hasCleanNames=new HashSet<>();
        for(Item item:LIST){
            if(item.isHaveClean()){
                hasCleanNames.add(item.getName());
            }
        }



        Log.d("ptttTime","TimeA: "+(System.currentTimeMillis()-before));



        // Each item yields at most one question. The branch is chosen by comparing the game's
        // internal type with exact strings, and an unmatched type or a null game falls through to
        // the default branch at the end.
        for(Item item:LIST){


            //Generate question
            Question q = new Question();

            // These relative asset folders are joined directly to the image names built in the
            // static initializer.
            final String fullFolder="logos/regular/";
            final String noNameFolder="logos/name_removed/";

            //Pic  ===> Name
            if (game != null && game.getInternalType().equals("REGULAR_PIC_TO_NAME")) {
                q.setType(Question.TYPE_WORDS);
                q.setAnswerType(Question.ANSWER_TYPE_0);
                q.setHint("From " + item.getCountry());
                q.setImages(Arrays.asList(fullFolder+item.getImage()));
                q.setDifficulty(item.getNameDiff());
                // The buttons get a copy of the answer list, so changing them cannot alter the
                // item's shared answers.
                q.setButtons(new ArrayList<>(item.getNameAnswers()));

                list.add(q);
            }
            //Pic  ===> Name
            else if (game != null && game.getInternalType().equals("REMOVED_PIC_TO_NAME")) {
                // Uses the name-removed logo when one exists and falls back to the full logo
                // otherwise.
                q.setType(Question.TYPE_WORDS);
                q.setAnswerType(Question.ANSWER_TYPE_0);
                q.setHint("From " + item.getCountry());
                q.setImages(Arrays.asList((item.isHaveClean() ? noNameFolder:fullFolder) +item.getImage()));
                q.setDifficulty(item.getNameDiff());
                q.setButtons(new ArrayList<>(item.getNameAnswers()));

                // Brands marked "0" in cant_ask_name are skipped here, after the question is
                // built. The built question is simply discarded, and the item gets no slot or ID.
                if (!item.isCanAskName()) continue;

                list.add(q);
            }
            //Pic  ===> Country
            else if (game != null && game.getInternalType().equals("PIC_TO_COUNTRY")) {
                // Asks for the country, so the difficulty comes from country_diff and the brand
                // name serves as the hint.
                q.setType(Question.TYPE_WORDS);
                q.setAnswerType(Question.ANSWER_TYPE_LOCATIONS);
                q.setHint(item.getName());
                q.setImages(Arrays.asList(fullFolder+item.getImage()));
                //Difficulty for country
                q.setDifficulty(item.getCountryDiff());
                q.setButtons(new ArrayList<>(item.getCountryAnswers()));


                // This country mode also checks the name flag, so a brand marked "0" is left out
                // even though its name is not what is asked.
                if (!item.isCanAskName()) continue;

                list.add(q);
            }
            //Name ===> Pic
            else if (game != null && game.getInternalType().equals("LABEL_TO_LOGO")) {
                // Shows the brand name as text and offers four logo images, one for each name
                // answer, in the same order as the buttons.
                q.setType(Question.TYPE_WORDS);
                q.setAnswerType(Question.ANSWER_TYPE_0);
                q.setHint("From " + item.getCountry());
                q.setQuestion(item.getName());

                //From all the names
                for(String name:item.getNameAnswers()){
                    //Have clean?
                    String folder=hasCleanNames.contains(name)?noNameFolder:fullFolder;
                    // Rebuilds each answer's file name with the same rule as the static
                    // initializer; for example, "Aston Martin" gives img_aston_martin.jpg in
                    // whichever folder hasCleanNames selects for it. A name written differently
                    // from a LIST entry would point to a file named after that text.
                    q.getAnswerImages().add(folder+"img_"+name.toLowerCase(Locale.US).trim().replaceAll(" ","_").replaceAll("&","n")+".jpg");
                }


                q.setDifficulty(item.getNameDiff());
                q.setButtons(new ArrayList<>(item.getNameAnswers()));

                if (!item.isCanAskName()) continue;

                list.add(q);
            }
            //Name ===> Flag
            else if (game != null && game.getInternalType().equals("LABEL_TO_FLAG")) {
                // Shows the brand name and the founding year as the hint; the answers are flag
                // images for the four country choices.
                q.setType(Question.TYPE_WORDS);
                q.setAnswerType(Question.ANSWER_TYPE_LOCATIONS);
                q.setHint("The company was established in " + item.getYear());
                q.setQuestion(item.getName());

                //From all the flags
                q.getAnswerImages().add("flags/"+item.getCountryAnswers().get(0).toLowerCase(Locale.US).trim().replaceAll(" ","_").replaceAll("&","n")+".png");
                q.getAnswerImages().add("flags/"+item.getCountryAnswers().get(1).toLowerCase(Locale.US).trim().replaceAll(" ","_").replaceAll("&","n")+".png");
                q.getAnswerImages().add("flags/"+item.getCountryAnswers().get(2).toLowerCase(Locale.US).trim().replaceAll(" ","_").replaceAll("&","n")+".png");
                q.getAnswerImages().add("flags/"+item.getCountryAnswers().get(3).toLowerCase(Locale.US).trim().replaceAll(" ","_").replaceAll("&","n")+".png");

                // This country mode takes its difficulty from name_diff, not country_diff.
                q.setDifficulty(item.getNameDiff());
                q.setButtons(new ArrayList<>(item.getCountryAnswers()));

                if (!item.isCanAskName()) continue;

                list.add(q);
            }
            //Pic  ===> Flag
            else if (game != null && game.getInternalType().equals("PIC_TO_COUNTRY_PIC")) {
                // Like the flag mode above, but with the full logo shown as an image in addition
                // to the brand name.
                q.setType(Question.TYPE_WORDS);
                q.setAnswerType(Question.ANSWER_TYPE_LOCATIONS);
                q.setHint(item.getName());
                q.setQuestion(item.getName());
                q.setImages(Arrays.asList(fullFolder+item.getImage()));

                //From all the flags
                q.getAnswerImages().add("flags/"+item.getCountryAnswers().get(0).toLowerCase(Locale.US).trim().replaceAll(" ","_").replaceAll("&","n")+".png");
                q.getAnswerImages().add("flags/"+item.getCountryAnswers().get(1).toLowerCase(Locale.US).trim().replaceAll(" ","_").replaceAll("&","n")+".png");
                q.getAnswerImages().add("flags/"+item.getCountryAnswers().get(2).toLowerCase(Locale.US).trim().replaceAll(" ","_").replaceAll("&","n")+".png");
                q.getAnswerImages().add("flags/"+item.getCountryAnswers().get(3).toLowerCase(Locale.US).trim().replaceAll(" ","_").replaceAll("&","n")+".png");

                // As in the name-to-flag branch, the difficulty comes from name_diff.
                q.setDifficulty(item.getNameDiff());
                q.setButtons(new ArrayList<>(item.getCountryAnswers()));

                if (!item.isCanAskName()) continue;

                list.add(q);
            }
            //Pic  ===> Year
            else if (game != null && game.getInternalType().equals("PIC_TO_YEAR")) {
                // A numeric question: the expected answer is the founding year. Every such
                // question gets difficulty 4, whatever the row's columns say, and all brands are
                // included because canAskName is not checked.
                q.setType(Question.TYPE_NUMBER);
                q.setAnswerType(Question.ANSWER_TYPE_YEARS);
                q.setHint(item.getName());

                q.setImages(Arrays.asList(fullFolder+item.getImage()));
                q.setDifficulty(4);
                q.setCorrectSeek(item.getYear());

                list.add(q);
            }
            //Words + Chars
            else if (game != null && game.getInternalType().equals("WORDS_AND_CHARS")) {
                // Uses the name-removed logo when available, like REMOVED_PIC_TO_NAME.
                q.setType(Question.TYPE_WORDS);
                q.setAnswerType(Question.ANSWER_TYPE_0);
                q.setHint("From " + item.getCountry());

                q.setImages(Arrays.asList((item.isHaveClean() ? noNameFolder:fullFolder) +item.getImage()));
                q.setDifficulty(item.getNameDiff());

                // Only the correct name is real; the literal letters "A", "B" and "C" fill the
                // other three button slots instead of the prepared name answers.
                q.setButtons(Arrays.asList(item.getName(), "A", "B", "C"));

                if (!item.isCanAskName()) continue;

                list.add(q);
            }
            else{
                // Fallback for a null game or an unrecognised type: the full logo, the country
                // hint and the same one-real-name button list.
                q.setType(Question.TYPE_WORDS);
                q.setAnswerType(Question.ANSWER_TYPE_0);
                q.setHint("From " + item.getCountry());
                q.setImages(Arrays.asList(fullFolder+item.getImage()));
                q.setDifficulty(item.getNameDiff());

                q.setButtons(Arrays.asList(item.getName(), "A", "B", "C"));

                list.add(q);
            }
        }


        // Logs the time taken so far, including the answer top-up and the building of all
        // questions.
        Log.d("ptttTime","TimeB: "+(System.currentTimeMillis()-before));
        // IDs are numbered from one after filtering, so "Q1" is the first kept question for this
        // mode, and the same brand can get different IDs in different modes.
        for(int i=0;i<list.size();i++){
            list.get(i).setID("Q" + (i+1));
        }

        // The inherited rebuildTheQuestions receives the game and the full numbered list, and its
        // result is what the caller gets.
        ArrayList<Question> selectedQuestions=rebuildTheQuestions(game,list);
        // Logs the total time, including the inherited step.
        Log.d("ptttTime","TimeC: "+(System.currentTimeMillis()-before));
        return selectedQuestions;
    }





    //###################################### HELPERS ######################################
    private boolean arrContains(ArrayList<String> arr,String value){
	    // A linear scan with String.equals, so matching is exact and case-sensitive: "Alpina "
	    // with its trailing space does not match "Alpina". The cost grows with the list length,
	    // which is at most four here.
	    for(String s:arr){
	        if(s.equals(value))return true;
        }
	    // Reached only when no element equals value, including when arr is empty.
	    return false;
    }



}
