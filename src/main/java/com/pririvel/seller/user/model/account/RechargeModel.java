/*
 * Groups a list of recharge records with freeze, total and link strings, plus the nested Recharge
 * type for each record. Both classes only store and return what their setters receive, with no
 * parsing of the string amounts or times.
 */
package com.pririvel.seller.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class RechargeModel implements BaseModel {
	/**
	 * Stays null until setDetails is called; getDetails returns this same list reference, so
	 * changes made through it reach this model.
	 */
	private ArrayList<Recharge> details;
	/**
	 * Freeze and total are strings, so any arithmetic on them needs parsing by the caller.
	 */
	private String freeze;
	private String href;
	private String total;

	public ArrayList<Recharge> getDetails() {
		return details;
	}

	public String getFreeze() {
		return freeze;
	}

	public String getHref() {
		return href;
	}

	public String getTotal() {
		return total;
	}

	public void setDetails(ArrayList<Recharge> details) {
		this.details = details;
	}

	public void setFreeze(String freeze) {
		this.freeze = freeze;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	/**
	 * One recharge record; every field is a string, including the amount and add time, and all of
	 * them start as null.
	 */
	public static class Recharge implements BaseModel {
		private String pdr_add_time;
		private String pdr_amount;
		private String pdr_card;
		private String pdr_domain;
		private String pdr_payment_name;
		/**
		 * The payment state is kept as raw text; no values are checked or mapped here.
		 */
		private String pdr_payment_state;
		private String pdr_sn;

		public String getPdr_add_time() {
			return pdr_add_time;
		}

		public String getPdr_amount() {
			return pdr_amount;
		}

		public String getPdr_card() {
			return pdr_card;
		}

		public String getPdr_domain() {
			return pdr_domain;
		}

		public String getPdr_payment_name() {
			return pdr_payment_name;
		}

		public String getPdr_payment_state() {
			return pdr_payment_state;
		}

		public String getPdr_sn() {
			return pdr_sn;
		}

		public void setPdr_add_time(String pdr_add_time) {
			this.pdr_add_time = pdr_add_time;
		}

		public void setPdr_amount(String pdr_amount) {
			this.pdr_amount = pdr_amount;
		}

		public void setPdr_card(String pdr_card) {
			this.pdr_card = pdr_card;
		}

		public void setPdr_domain(String pdr_domain) {
			this.pdr_domain = pdr_domain;
		}

		public void setPdr_payment_name(String pdr_payment_name) {
			this.pdr_payment_name = pdr_payment_name;
		}

		public void setPdr_payment_state(String pdr_payment_state) {
			this.pdr_payment_state = pdr_payment_state;
		}

		public void setPdr_sn(String pdr_sn) {
			this.pdr_sn = pdr_sn;
		}
	}
}
