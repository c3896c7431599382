package com.cysavan.lightninghd;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ConfigLoader {
	
	// column being filled and the parsed rows
	private int aColumn = 0;
	private ArrayList<Row> aRows;
	
	// each row holds four integer values
	public class Row {
		int first;
		int second;
		int third;
		int fourth;
		public Row() {
			first = 0; second = 0; third = 0; fourth = 0;
		}
		/**
		 * Columns outside 0–3 are ignored.
		 */
		public void setValue(int pColumn, int pValue) {
			if(pColumn == 0) this.first = pValue;
			if(pColumn == 1) this.second = pValue;
			if(pColumn == 2) this.third = pValue;
			if(pColumn == 3) this.fourth = pValue;
		}
	}
	
	// constructor
	public ConfigLoader() {
		aRows = new ArrayList<Row>();
	}
	
	// parse space separated integers into rows of four
	private void parseLine(int pStart, int pEnd, String pStringLine) {
		int wordStart = pStart;
		for (int i = pStart; i < pEnd; i++) {
			if (pStringLine.charAt(i) == ' ') {
				// start a new row
				if (aColumn == 0) {
					Row row = new Row();
					aRows.add(row);
				}
				// get integer
				int newValue = Integer.parseInt(
						pStringLine.subSequence(
								wordStart, i).toString());
				aRows.get(aRows.size() - 1).setValue(aColumn, newValue);
				// increment column value
				aColumn++;
				if (aColumn > 3)
					aColumn = 0;
				wordStart = i + 1;
			}
		}
	}
	
	// release loader
	public void clear() {
		aRows.clear();
	}
	
	// returns size of aRows
	public int size() {
		return aRows.size();
	}
	
	// get row at index
	public Row get(int pIndex) {
		return aRows.get(pIndex);
	}
	
	// load data from cfg file in assets
	public void load(Context pContext, String pFileName) {
		BufferedReader reader = null;
		try {
			reader = new  BufferedReader(
				      new InputStreamReader(pContext.getAssets().open(pFileName), "UTF-8")); 
			// read until end of file
		    String mLine;
		    while ((mLine = reader.readLine()) != null) {
		    	// The trailing space makes the last number on the line end with a space, so it
		    	// gets parsed.
		    	mLine += " ";
		    	for(int i = 0; i < mLine.length(); i++) {
		    		if(mLine.charAt(i) == '=') {
		    			// Skips the '=' and the one character after it. For "k = 1 2", parsing
		    			// starts at '1'. Lines without '=' are ignored.
		    			i += 2;
		    			parseLine(i, mLine.length(), mLine);
		    			break;
		    		}
		    	}
		    }
		} catch (UnsupportedEncodingException e) {
		    e.printStackTrace();
		} catch (IOException e) {
		    e.printStackTrace();
		} finally {
		    if (reader != null) {
		         try {
		             reader.close();
		         } catch (IOException e) {
		             e.printStackTrace();
		         }
		    }
		}
	}
}
