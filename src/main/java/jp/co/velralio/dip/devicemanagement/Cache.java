/*
 * Keeps an in-memory, insertion-ordered list of user entries built from UserEntry arrays, with a
 * generation string held alongside. Callers fill it with addCacheEntries and read it back either
 * as a paged slice of everything or through getCacheEntryByQueryAttrValue. That method applies one
 * exact or partial-match filter on name, login name or index, then pages the matches by the same
 * start and count rules. Paging positions follow the order of the add calls. clearCacheEntries
 * empties the list but leaves the generation as it was.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Cache of user entries
 */
class Cache {
	
	/**
	 * Stored and returned as given; clearing the entries does not reset it.
	 */
	private String generation;
	
	/**
	 * Holds CacheEntry objects in the order they were added; nothing rejects duplicates, so adding
	 * the same users twice doubles the count.
	 */
	private Vector cacheEntries = null;
	/**
	 * Constructor
	 * @param generation
	 */
	protected Cache (String generation) {
		this.generation = generation;		
		this.cacheEntries = new Vector();
	}
	
	/**
	 * Set generation
	 * @param generation
	 */
	protected void setGeneration (String generation) {
		this.generation = generation;
	}
	
	/**
	 * Get generation
	 * @return generation
	 */
	protected String getGeneration () {
		return this.generation;
	}
	
	/**
	 * Add cache entries.
	 * @param userEntries
	 */
	protected void addCacheEntries (UserEntry[] userEntries) {
		for (int n = 0; n < userEntries.length; n++) {
			// The numeric index is stored as text, so index 7 becomes "7". Exact index lookups
			// compare against that text, and a partial lookup for "1" matches "1", "10" and "21".
			CacheEntry cacheEntry = new CacheEntry (userEntries[n].getId(), userEntries[n].getName(),
					userEntries[n].getLoginName(), String.valueOf(userEntries[n].getIndex()));
			this.cacheEntries.add(cacheEntry);
		}
	}
	
	protected int getCacheEntryCount() {
		return this.cacheEntries.size();
	}
	
	/**
	 * Returns a new array of at most numberofEntries entries starting at startIndex. With 5
	 * entries, start 3 and count 10, endIndex is min(5, 13) = 5, giving entries 3 and 4. A start
	 * at or past the end gives an empty array, and a negative start makes subList throw.
	 */
	protected CacheEntry[] getCacheEntries(int startIndex, int numberofEntries) {
		// Check startIndex, numberofEntries
		if( startIndex >= this.cacheEntries.size() || numberofEntries == 0) {
			return new CacheEntry[]{};
		}
		
		// Get from cache
		int endIndex = Math.min(this.cacheEntries.size(), startIndex+numberofEntries);
		List cacheEntries = this.cacheEntries.subList(startIndex, endIndex);
		return (CacheEntry[])cacheEntries.toArray(new CacheEntry[cacheEntries.size()]);
	}
	
	/**
	 * Case-sensitive whole-string match; every matching entry is returned in cache order, or an
	 * empty array if none match.
	 */
	protected CacheEntry[] getCacheEntriesByName(String name) {
		Vector result = new Vector();

		for (int n = 0; n < this.cacheEntries.size(); n++) {
			if (((CacheEntry)this.cacheEntries.get(n)).getUserName().equals(name)) {
				result.add(this.cacheEntries.get(n));
			}
		}
		return (CacheEntry[])result.toArray(new CacheEntry[result.size()]);
	}
	
	protected CacheEntry[] searchCacheEntriesByName(String keyword) {
		Vector result = new Vector();
		
		for (int n = 0; n < this.cacheEntries.size(); n++) {
			// Substring match anywhere in the name: keyword "an" matches both "Tanaka" and "Andy".
			// String.indexOf is case-sensitive, so "an" does not match "Andy".
			if (((CacheEntry)this.cacheEntries.get(n)).getUserName().indexOf(keyword) != -1) {
				result.add(this.cacheEntries.get(n));
			}			
		}
		return (CacheEntry[])result.toArray(new CacheEntry[result.size()]);		
	}
	
	protected CacheEntry[] getCacheEntriesByLoginName(String name) {
		Vector result = new Vector();
		
		for (int n = 0; n < this.cacheEntries.size(); n++) {
			// Only the first entry in cache order is returned; any later entry with the same login
			// name is ignored.
			if (((CacheEntry)this.cacheEntries.get(n)).getLoginName().equals(name)) {				
				result.add(this.cacheEntries.get(n));
				break; // shall be only one entry.
			}
		}
		return (CacheEntry[])result.toArray(new CacheEntry[result.size()]);		
	}
	
	protected CacheEntry[] searchCacheEntriesByLoginName(String keyword) {
		Vector result = new Vector();
		
		for (int n = 0; n < this.cacheEntries.size(); n++) {
			if (((CacheEntry)this.cacheEntries.get(n)).getLoginName().indexOf(keyword) != -1) {
				result.add(this.cacheEntries.get(n));
			}			
		}
		return (CacheEntry[])result.toArray(new CacheEntry[result.size()]);		
	}
	
	protected CacheEntry[] searchCacheEntriesByRegistNumber(String keyword) {
		Vector result = new Vector();
		
		for (int n = 0; n < this.cacheEntries.size(); n++) {
			if (((CacheEntry)this.cacheEntries.get(n)).getRegistNumber().indexOf(keyword) != -1) {
				result.add(this.cacheEntries.get(n));
			}			
		}
		return (CacheEntry[])result.toArray(new CacheEntry[result.size()]);		
	}
	
	protected CacheEntry[] getCacheEntriesByRegistNumber(String number) {
		Vector result = new Vector();
		
		for (int n = 0; n < this.cacheEntries.size(); n++) {
			if (((CacheEntry)this.cacheEntries.get(n)).getRegistNumber().equals(number)) {
				result.add(this.cacheEntries.get(n));
				break; // shall be only one entry.
			}
		}
		return (CacheEntry[])result.toArray(new CacheEntry[result.size()]);		
	}
	
	protected void clearCacheEntries() {
		this.cacheEntries.clear();
	}
	
	/**
	 * A null or empty condition array pages the whole cache. More than one condition, or any
	 * property or option outside the three properties and two options handled below, throws
	 * IllegalArgumentException.
	 */
	protected CacheEntry[] getCacheEntryByQueryAttrValue (int startIndex, int numberOfEntries, QueryByAttrValue[] queryByAttrValues) throws DeviceManagementException {
		if (null == queryByAttrValues) {
			// Whole entries.
			return getCacheEntries(startIndex, numberOfEntries);
		}

		if (queryByAttrValues.length > 1) {
			// One condition at most.
			throw new IllegalArgumentException();
		} else if (queryByAttrValues.length == 0) {
			return getCacheEntries(startIndex, numberOfEntries);				
		}

		CacheEntry[] validCacheEntries = null;

		QueryByAttrValue tmp = queryByAttrValues[0];
		String val = tmp.getKey();

		// Prop.
		if (tmp.getProp().equals(QueryByAttrValueProp.VAL_NAME)) {
			if (tmp.getOption().equals(QueryByAttrValueOption.OPTION_EXACT_MATCH)) {
				validCacheEntries = getCacheEntriesByName(val);
			} else if (tmp.getOption().equals(QueryByAttrValueOption.OPTION_PARTIAL_MATCH)) {
				validCacheEntries = searchCacheEntriesByName(val);
			} else {
				throw new IllegalArgumentException();
			}
		} else if (tmp.getProp().equals(QueryByAttrValueProp.VAL_AUTH_NAME)) {
			if (tmp.getOption().equals(QueryByAttrValueOption.OPTION_EXACT_MATCH)) {
				validCacheEntries = getCacheEntriesByLoginName(val);
			} else if (tmp.getOption().equals(QueryByAttrValueOption.OPTION_PARTIAL_MATCH)) {
				validCacheEntries = searchCacheEntriesByLoginName(val);
			} else {
				throw new IllegalArgumentException();
			} 
		} else if (tmp.getProp().equals(QueryByAttrValueProp.VAL_INDEX)) {
			if (tmp.getOption().equals(QueryByAttrValueOption.OPTION_EXACT_MATCH)) {
				validCacheEntries = getCacheEntriesByRegistNumber(val);
			} else if (tmp.getOption().equals(QueryByAttrValueOption.OPTION_PARTIAL_MATCH)) {
				validCacheEntries = searchCacheEntriesByRegistNumber(val);
			} else {
				throw new IllegalArgumentException();
			}
		} else {
			throw new IllegalArgumentException();
		}

		// The filtered matches are paged like the whole cache: with 3 matches, start 1 and count
		// 5, endIndex is min(3, 6) = 3, so matches 1 and 2 are returned.
		if (startIndex >= validCacheEntries.length || numberOfEntries == 0) {
			return new CacheEntry[]{};
		}

		// Get from cache.
		final int endIndex = Math.min(validCacheEntries.length, startIndex+numberOfEntries);
		final List cacheEntries = Arrays.asList(validCacheEntries).subList(startIndex, endIndex);
		return (CacheEntry[])cacheEntries.toArray(new CacheEntry[cacheEntries.size()]);
	}

}
