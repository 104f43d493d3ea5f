package fp.grados.tipos;

import java.util.Objects;

/**
 * A beca of a given total amount spread over duracion months. Two becas are equal when they share
 * codigo and tipo.
 */
public class BecaImpl implements Beca {

	private String codigo;
	private Double cuantiaTotal;
	private Integer duracion;
	private TipoBeca tipo;

	public BecaImpl(String codigo, Double cuantiaTotal, Integer duracion, TipoBeca tipo) {
		this.codigo = codigo;
		this.cuantiaTotal = cuantiaTotal;
		this.duracion = duracion;
		this.tipo = tipo;
	}

	public String getCodigo() {
		return codigo;
	}

	public Double getCuantiaTotal() {
		return cuantiaTotal;
	}

	public Integer getDuracion() {
		return duracion;
	}

	public TipoBeca getTipo() {
		return tipo;
	}

	/** Cuantía total divided by the duración in months. */
	public Double getCuantiaMensual() {
		return getCuantiaTotal() / getDuracion();
	}

	public void setCuantiaTotal(Double cuantiaTotal) {
		this.cuantiaTotal = cuantiaTotal;
	}

	public void setDuracion(Integer duracion) {
		this.duracion = duracion;
	}

	public boolean equals(Object o) {
		boolean res = false;
		if (o instanceof Beca) {
			Beca b = (Beca) o;
			res = Objects.equals(getCodigo(), b.getCodigo()) && Objects.equals(getTipo(), b.getTipo());
		}
		return res;
	}

	public int hashCode() {
		return Objects.hash(getCodigo(), getTipo());
	}

	public String toString() {
		return "[" + getCodigo() + ", " + getTipo() + "]";
	}
}
